package app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ModuleManagerTest {

    @Test
    public void startLoadsEveryAddedModule() {
        List<String> loaded = new ArrayList<>();
        ModuleLoader app = () -> loaded.add("AppModule");
        ModuleManager.instance().addModule("AppModule", app);
        ModuleManager.instance().addModule("WebModule", () -> loaded.add("WebModule"));

        ModuleManager.instance().start();

        assertEquals(2, loaded.size());
        assertSame(app, ModuleManager.find("AppModule"));
    }
}
