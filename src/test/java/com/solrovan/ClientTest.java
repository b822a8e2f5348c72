/*
 * Starts a game with a client and checks what it draws by parsing a text dump of each frame. The
 * tests cover HUD readouts, the difficulty screen and its button, and item tooltips. They also
 * cover sky, fog, lightmap, overlays and view tilt under infection and corruption, block render
 * layers and the creative tab. find asserts that a pattern is present and hands back its match, so
 * tests can pull values such as button coordinates out of the dump.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.config.DifficultyMode;
import com.solrovan.config.DifficultyModeSavedData;
import com.solrovan.network.ClientDataCache;
import com.solrovan.network.MeteorWarningPayload;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ClientTest {

    private static Matcher find(String regex, String out) {
        Matcher m = Pattern.compile(regex).matcher(out);
        assertTrue(m.find(), () -> regex + " not in:\n" + out);
        return m;
    }

    /** The frame's sky, fog and lightmap colours as r, g, b and the fog's end distance. */
    private static double[] sky(String frame) {
        Matcher m = find("sky #(\\w{6}), fog #\\w{6} from [\\d.]+ to ([\\d.]+), lightmap #(\\w{2})", frame);
        int sky = Integer.parseInt(m.group(1), 16);
        // Returns red, green, fog end and lightmap, in that order. With a sky of #804060 the first
        // two are 128 and 64, since the six hex digits keep the top byte zero.
        return new double[] {sky >> 16, sky >> 8 & 0xFF, Double.parseDouble(m.group(2)), Integer.parseInt(m.group(3), 16)};
    }

    @Test
    void j56Hud() {
        Game game = Game.start(true);
        // Infection 600, corruption 200 and day time 157000 should put Mutating, P3 and BLOOD MOON
        // on screen; the held scanner adds a distance in metres to the spawned crawlers.
        String out = game.run("tp 8 64 8", "/parasites infection Player 600", "/parasites corruption set 200",
                "give solrovan:parasite_scanner", "use", "/parasites spawn crawler 2", "time 157000", "wait 20", "frame");
        assertTrue(out.contains("text \"Mutating\"") && out.contains("text \"P3\"") && out.contains("text \"BLOOD MOON\""), out);
        find("text \"\\d+m\" at", out);
        // The client cache must hold the stage the server sent, which is 3 for this infection.
        assertEquals(3, ClientDataCache.getInfectionStage());
    }

    @Test
    void j57DifficultyScreen() {
        Game game = Game.start(true);
        String frame = game.run("frame");
        for (String text : List.of("Choose Your Difficulty", "Normal", "Extreme", "Play Normal", "Play Extreme")) {
            assertTrue(frame.contains("text \"" + text + "\""), frame);
        }
        // Takes the button's drawn coordinates from the frame and clicks there, so the client
        // sends its choice; the server's log line proves the choice arrived.
        Matcher button = find("text \"Play Normal\" at (\\d+),(\\d+)", frame);
        game.expect("Difficulty mode chosen: NORMAL", "click " + button.group(1) + " " + button.group(2));
        assertEquals(DifficultyMode.NORMAL, DifficultyModeSavedData.get(game.world()).getMode());
        assertFalse(game.run("frame").contains("screen "));
        game.expect("[chat Carol] [Project Parasites] This world is set to Normal difficulty.", "join Carol");
    }

    @Test
    void j58Tooltips() {
        Game game = Game.start(true);
        game.expect("Antidote Potion\nDrink to lower your infection by 200. (gray)", "tooltip solrovan:antidote_potion");
        int items = 0;
        // Walks every registered item in the solrovan namespace and expects its tooltip to be the
        // translation of tooltip.solrovan plus its path, in gray; exactly 47 such items must
        // exist.
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (!id.method_12836().equals("solrovan")) continue;
            items++;
            game.expect(class_2477.method_10517().method_48307("tooltip.solrovan." + id.method_12832()) + " (gray)", "tooltip " + id);
        }
        assertEquals(47, items);
    }

    @Test
    void j60ClientEffects() {
        Game game = Game.start(true);
        String clean = game.run("wait 20", "frame");
        String sick = game.run("/parasites corruption set 200", "/parasites infection Player 900", "wait 20", "frame");
        double[] before = sky(clean);
        double[] after = sky(sick);
        // Toward purple means green falls by a larger fraction than red: red going 100 to 80 (0.8)
        // while green goes 100 to 50 (0.5) passes.
        assertTrue(after[1] / before[1] < after[0] / before[0], "sky toward purple");
        assertTrue(after[2] < before[2] && after[3] < before[3], "fog closer, lightmap darker");
        // A third frame must show the same lightmap, so the darkening is applied once and does not
        // compound frame after frame.
        assertEquals(after[3], sky(game.run("frame"))[3], "darkened once, until the lightmap is rebuilt");
        assertFalse(clean.contains("overlay quad") || clean.contains("view tilted x"), clean);
        // When sick, the frame must carry a full-window 854x480 quad and a gradient quad fading to
        // transparent; the clean frame has neither.
        find("overlay quad 0,0 854x480 #\\w{8}\n", sick);
        find("overlay quad 0,0 \\d+x480 #\\w{8} to #00000000", sick);
        assertFalse(find("view tilted x (\\S+)", sick).group(1).matches("-?0\\.0000"), sick);

        game.run("/parasites infection Player 0", "wait 20");
        // With infection back at 0, a phase-3 meteor warning sent straight to the player must by
        // itself keep the view tilted.
        ServerPlayNetworking.send(game.player("Player"), new MeteorWarningPayload(3, 0L));
        assertFalse(find("view tilted x (\\S+)", game.run("frame")).group(1).matches("-?0\\.0000"));
    }

    @Test
    void j61BlockRenderLayers() {
        Game game = Game.start(true);
        game.expect("blocks cutout: solrovan:parasitic_growth, solrovan:warding_torch_block\n"
                        + "blocks translucent: solrovan:acid_pool, solrovan:tainted_water",
                "setblock solrovan:warding_torch_block 2 64 0", "setblock solrovan:acid_pool 3 64 0",
                "setblock solrovan:parasitic_growth 4 64 0", "setblock solrovan:tainted_water 5 64 0", "frame");
    }

    @Test
    void j33Tab() {
        String out = Game.start(true).run("tab");
        List<String> lines = out.lines().toList();
        assertEquals("Tab Project Parasites (icon solrovan:parasite_scanner): 47 stacks", lines.get(0));
        // Index 1 is the first stack after the header line, so indices 10 and 47 are the tenth and
        // the last of the 47 stacks.
        assertEquals(List.of("1 solrovan:warding_torch", "1 solrovan:hazmat_helmet", "1 solrovan:leviathan_spawn_egg"),
                List.of(lines.get(1), lines.get(10), lines.get(47)));
    }
}
