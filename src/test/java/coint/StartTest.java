/*
 * Checks a first start with no config file: loading writes every default to config/coint.cfg and
 * logs the module as enabled, and the default interval then yields a report.
 */
package coint;

import static org.junit.Assert.assertTrue;

import example.ExampleServer;

import org.junit.Test;

public class StartTest {

    @Test
    public void firstStartWritesTheDefaultsAndRegistersTheModule() throws Exception {
        TestFiles.reset(null);
        ExampleServer.buildServer();
        ExampleServer.loadMod(TestFiles.CONFIG);

        String config = TestFiles.read(TestFiles.CONFIG);
        assertTrue(config, config.contains("entitystats {"));
        assertTrue(config, config.contains("B:enabled=true"));
        assertTrue(config, config.contains("I:intervalMinutes=5"));
        assertTrue(config, config.contains("I:topChunks=10"));
        assertTrue(TestFiles.read(TestFiles.LOG).contains(
                "INFO Server Statistics module enabled, logging every 5 minutes"));

        // 5 minutes × 20 ticks per second × 60 seconds = 6000 ticks, the default interval, so the
        // report comes on the last END tick.
        ExampleServer.tick(5 * 20 * 60);
        assertTrue(TestFiles.read(TestFiles.REPORT).contains("# SERVER PERFORMANCE REPORT"));
    }
}
