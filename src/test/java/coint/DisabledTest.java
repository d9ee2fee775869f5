package coint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.ExampleServer;

import org.junit.Test;

public class DisabledTest {

    @Test
    public void disabledModuleWritesNoReport() throws Exception {
        // With an interval of 0 a registered module would write a report on every tick.
        TestFiles.reset("entitystats {\n    B:enabled=false\n    I:intervalMinutes=0\n}\n");
        ExampleServer.buildServer();
        ExampleServer.loadMod(TestFiles.CONFIG);

        assertTrue(TestFiles.read(TestFiles.LOG).contains("INFO EntityStats module is disabled"));
        ExampleServer.tick(10);
        assertEquals("", TestFiles.read(TestFiles.REPORT));
    }
}
