/*
 * Lazily creates one shared manager. Its constructor asks ARouter for three provider paths and
 * maps each provider's engine type to the engine it creates. Lookups read that map, keyed by
 * engine type, or match an engine's descriptor type. The current type starts at 2, which is also
 * the default engine, and setEngineType can change it to any value from 2 to 4.
 */
package com.rendavel.rtc.rtc;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rtc.service.RtcEngineProvider;
import com.velraria.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngineManager {

    private static RtcEngineManager sInstance;

    /**
     * 2 is also the key that getDefaultEngine and isDefaultEngine use.
     */
    private int mEngineType = 2;

    /**
     * Keyed by the provider's getEngineType; if two providers report the same type, the later one
     * in the path list replaces the earlier.
     */
    private final Map<Integer, RtcEngine2> mRTCEngines  = new HashMap<>();

    private RtcEngineManager() {
        List<String> engineProviders = new ArrayList<>();

        // 声网
        engineProviders.add("/agora/rtc/engine/provider");

        // 腾讯
        engineProviders.add("/tencent/rtc/engine/provider");

        // zego
        engineProviders.add("/zego/rtc/engine/provider");

        for (String path : engineProviders) {
            RtcEngineProvider rtcEngineProvider = (RtcEngineProvider) ARouter.getInstance()
                    .build(path).navigation();
            // A path with no registered provider yields null and is skipped, so the map can hold
            // fewer than three engines.
            if (null != rtcEngineProvider) {
                int engineType = rtcEngineProvider.getEngineType();
                mRTCEngines.put(engineType, rtcEngineProvider.getRtcEngine(AppContextHolder.getContext()));
            }
        }
    }

    public static RtcEngineManager instance() {
        if (null == sInstance) {
            sInstance = new RtcEngineManager();
        }
        return sInstance;
    }

    /**
     * 获取当前引擎
     */
    public RtcEngine2 getCurrentEngine() {
        // Returns null when no engine was registered under the current type.
        return mRTCEngines.get(mEngineType);
    }

    /**
     * 获取默认引擎
     */
    public RtcEngine2 getDefaultEngine() {
        return mRTCEngines.get(2);
    }

    public RtcEngine2 getEngine(RtcEngineDesc rtcEngineDesc) {

        // Compares descriptor type strings and returns the first match in HashMap iteration order,
        // or null if none matches.
        for (Map.Entry<Integer, RtcEngine2> entry : mRTCEngines.entrySet()) {
            if (entry.getValue().getDesc().type.equals(rtcEngineDesc.type)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 获取当前引擎类型
     */
    public int getEngineType() {
        return mEngineType;
    }

    /**
     * 根据引擎类型获取对应的引擎
     * @param engineType 引擎类型
     * @see RtcEngineProvider#getEngineType()
     */
    public RtcEngine2 getRtcEngine(int engineType) {
        return mRTCEngines.get(engineType);
    }

    /**
     * 获取当前SDK支持的集成方式列表
     */
    public Collection<RtcEngineDesc> getSupportedEngineDescList() {
        ArrayList<RtcEngineDesc> engineDescArrayList = new ArrayList<>();
        for (Map.Entry<Integer, RtcEngine2> entry : mRTCEngines.entrySet()) {
            engineDescArrayList.add(entry.getValue().getDesc());
        }
        return engineDescArrayList;
    }

    public boolean isDefaultEngine() {
        return mEngineType == 2;
    }


    public void setEngineType(int engineType) {
        // Only the range is checked, not whether an engine exists for the type. For example,
        // setEngineType(5) is ignored and the previous type stays; setEngineType(3) is accepted
        // even if no provider for 3 was found.
        if (engineType < 2 || engineType > 4) {
            return;
        }
        this.mEngineType = engineType;
    }
}
