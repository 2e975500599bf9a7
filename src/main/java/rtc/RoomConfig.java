/*
 * Carries the user and room identity plus join options for an RTC room. The nested
 * RoomConfigBuilder collects values through chained setters into a mirror set of fields, and
 * build() copies them onto a new RoomConfig. The config itself exposes only getters, so code
 * outside this class cannot change its values once it is built.
 */
package rtc;

public class RoomConfig {

    /**
     * Defaults to true both here and in the builder, so a built config subscribes automatically
     * unless setAutoSubscribe(false) was called.
     */
    private boolean autoSubscribe = true;

    private boolean ignoredFocus;

    private int multi;

    private boolean preview;

    private long roomId;

    private String roomKey;

    private String streamId;

    private long userId;

    public int getMulti() {
        return multi;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public String getStreamId() {
        return streamId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }

    public boolean isIgnoredFocus() {
        return ignoredFocus;
    }

    public boolean isPreview() {
        return preview;
    }

    @Override
    public String toString() {
        // Only userId and roomId appear, with no separator between them; for example userId 7 and
        // roomId 42 give {userId:7roomId:42}.
        return "{userId:" + userId + "roomId:" + roomId + "}";
    }

    /**
     * Fields left unset keep the Java defaults: 0 for the ids and multi, null for the two strings,
     * and false for every flag except autoSubscribe.
     */
    public final static class RoomConfigBuilder {
        private boolean autoSubscribe = true;

        private boolean ignoredFocus;

        private int multi;

        private boolean preview;

        private long roomId;

        private String roomKey;

        private String streamId;

        private long userId;

        /**
         * Each call creates a fresh RoomConfig from the builder's current values, so one builder
         * can be reused, and setter calls made afterward leave configs already built unchanged.
         */
        public RoomConfig build() {
            RoomConfig config = new RoomConfig();

            config.userId = userId;
            config.roomId = roomId;
            config.streamId = streamId;
            config.roomKey = roomKey;

            config.preview = preview;
            config.ignoredFocus = ignoredFocus;
            config.multi = multi;
            config.autoSubscribe = autoSubscribe;

            return config;
        }

        public RoomConfigBuilder setAutoSubscribe(boolean autoSubscribe) {
            this.autoSubscribe = autoSubscribe;
            return this;
        }

        public RoomConfigBuilder setIgnoredFocus(boolean ignoredFocus) {
            this.ignoredFocus = ignoredFocus;
            return this;
        }

        public RoomConfigBuilder setMulti(int multi) {
            this.multi = multi;
            return this;
        }

        public RoomConfigBuilder setPreview(boolean preview) {
            this.preview = preview;
            return this;
        }

        public RoomConfigBuilder setRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public RoomConfigBuilder setRoomKey(String roomKey) {
            this.roomKey = roomKey;
            return this;
        }

        public RoomConfigBuilder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        public RoomConfigBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }
    }
}
