package com.jalroria.classroom.statistics;

import static org.junit.Assert.assertEquals;

import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.network.statistics.StatisticsConfig;
import com.velraria.utils.AppDirManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Room statistics: the downloaded "roomstat" resource gives the counted types and their sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomStatConfigLoaderTest {

    @Test
    public void downloadedRoomStatResourceIsRead() throws Exception {
        AppDirManager.instance().init(RuntimeEnvironment.getApplication());
        JSONObject resource = OnlineConfig.getInstance().resource();
        resource.put(OnlineConfig.K_KEY_ROOM_STAT, new JSONObject().put("md5", "roomstat-test"));
        File file = new File(AppDirManager.instance().dataDir() + "roomstat-test.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "[{\"type\":7,\"sections\":[100,300]}]".getBytes(StandardCharsets.UTF_8));
        try {
            ArrayList<StatisticsConfig> configs = new RoomStatConfigLoader().getConfigs();

            assertEquals(1, configs.size());
            assertEquals(7, configs.get(0).getType());
            assertEquals(Arrays.asList(100, 300), configs.get(0).getSections());
        } finally {
            resource.remove(OnlineConfig.K_KEY_ROOM_STAT);
            file.delete();
        }
    }
}
