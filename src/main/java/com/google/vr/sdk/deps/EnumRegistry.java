package com.google.vr.sdk.deps;

@Deprecated
public final class EnumRegistry extends GeneratedMessageLite<EnumRegistry, EnumRegistry.PlaybackEventBuilder> implements MessageLiteOrBuilder {
    private static final EnumRegistry DEFAULT_INSTANCE;
    private static volatile Parser<EnumRegistry> PARSER;
    // Field names are looked up reflectively through the message info object arrays.
    private int a;
    private EnumMapHolder b;
    private PlayerState c;
    private PlaybackStats d;

    public static final class EnumMapHolder extends GeneratedMessageLite<EnumMapHolder, EnumMapHolder.MediaDescriptorBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<EnumMapHolder> PARSER;
        private static final EnumMapHolder DEFAULT_INSTANCE = new EnumMapHolder();
        private int a;
        private VideoSessionStats c;
        private SessionAnalytics d;
        private StreamFormat e;
        private String b = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(EnumMapHolder.class, EnumMapHolder.DEFAULT_INSTANCE);
        }

        private EnumMapHolder() {
        }

        public static EnumMapHolder getDefaultInstance() {
            return EnumMapHolder.DEFAULT_INSTANCE;
        }

        public enum AudioCodec implements j4_2 {
            UNKNOWN_AUDIO_CODEC(0),
            PCM(1),
            VORBIS(2),
            AAC(3),
            OPUS(4);
            
            private final int value;

            private AudioCodec(int i) {
                this.value = i;
            }

            public static AudioCodec forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_AUDIO_CODEC;
                }
                if (i == 1) {
                    return PCM;
                }
                if (i == 2) {
                    return VORBIS;
                }
                if (i == 3) {
                    return AAC;
                }
                if (i != 4) {
                    return null;
                }
                return OPUS;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static l4_2 internalGetValueMap() {
                return AudioCodecMap.instance;
            }
        }

        public enum EnumNumberMap implements j4_2 {
            UNKNOWN_VIDEO_CODEC(0),
            H264(1),
            VP9(2),
            H265(3),
            VP8(4);
            
            private final int value;

            private EnumNumberMap(int i) {
                this.value = i;
            }

            public static EnumNumberMap forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_VIDEO_CODEC;
                }
                if (i == 1) {
                    return H264;
                }
                if (i == 2) {
                    return VP9;
                }
                if (i == 3) {
                    return H265;
                }
                if (i != 4) {
                    return null;
                }
                return VP8;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static l4_2 internalGetValueMap() {
                return StatusCodeRangeChecker.instance;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c", "d", "e"};
                    return GeneratedMessageLite.newMessageInfo(EnumMapHolder.DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\b\u0000\u0002\t\u0001\u0003\t\u0002\u0004\t\u0003", objects);
                }
                case 3:
                    return new EnumMapHolder();
                case 4:
                    return new MediaDescriptorBuilder((byte) 0);
                case 5:
                    return EnumMapHolder.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = EnumMapHolder.PARSER;
                    if (parser == null) {
                        synchronized (EnumMapHolder.class) {
                            parser = EnumMapHolder.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(EnumMapHolder.DEFAULT_INSTANCE);
                                EnumMapHolder.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class MediaDescriptorBuilder extends GeneratedMessageLite.Builder<EnumMapHolder, EnumMapHolder.MediaDescriptorBuilder> implements MessageLiteOrBuilder {
            private MediaDescriptorBuilder() {
                super(EnumMapHolder.getDefaultInstance());
            }

            public MediaDescriptorBuilder(byte b) {
                this();
            }
        }

    }

    public static final class FrameTiming extends GeneratedMessageLite<FrameTiming, FrameTiming.FrameTimingBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<FrameTiming> PARSER;
        private static final FrameTiming DEFAULT_INSTANCE = new FrameTiming();
        private int a;
        private int b;
        private int c;

        static {
            GeneratedMessageLite.registerDefaultInstance(FrameTiming.class, FrameTiming.DEFAULT_INSTANCE);
        }

        private FrameTiming() {
        }

        public static FrameTiming getDefaultInstance() {
            return FrameTiming.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c"};
                    return GeneratedMessageLite.newMessageInfo(FrameTiming.DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0004\u0001", objects);
                }
                case 3:
                    return new FrameTiming();
                case 4:
                    return new FrameTimingBuilder((byte) 0);
                case 5:
                    return FrameTiming.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = FrameTiming.PARSER;
                    if (parser == null) {
                        synchronized (FrameTiming.class) {
                            parser = FrameTiming.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(FrameTiming.DEFAULT_INSTANCE);
                                FrameTiming.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class FrameTimingBuilder extends GeneratedMessageLite.Builder<FrameTiming, FrameTiming.FrameTimingBuilder> implements MessageLiteOrBuilder {
            private FrameTimingBuilder() {
                super(FrameTiming.getDefaultInstance());
            }

            public FrameTimingBuilder(byte b) {
                this();
            }
        }

    }

    public static final class PlaybackEventBuilder extends GeneratedMessageLite.Builder<EnumRegistry, EnumRegistry.PlaybackEventBuilder> implements MessageLiteOrBuilder {
        private PlaybackEventBuilder() {
            super(EnumRegistry.getDefaultInstance());
        }

        public PlaybackEventBuilder(byte b) {
            this();
        }
    }

    public static final class PlaybackStats extends GeneratedMessageLite<PlaybackStats, PlaybackStats.PlaybackStatsBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<PlaybackStats> PARSER;
        private static final PlaybackStats DEFAULT_INSTANCE = new PlaybackStats();
        private int a;
        private int b;
        private int c;

        static {
            GeneratedMessageLite.registerDefaultInstance(PlaybackStats.class, PlaybackStats.DEFAULT_INSTANCE);
        }

        private PlaybackStats() {
        }

        public static PlaybackStats getDefaultInstance() {
            return PlaybackStats.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c"};
                    return GeneratedMessageLite.newMessageInfo(PlaybackStats.DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0004\u0001", objects);
                }
                case 3:
                    return new PlaybackStats();
                case 4:
                    return new PlaybackStatsBuilder((byte) 0);
                case 5:
                    return PlaybackStats.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = PlaybackStats.PARSER;
                    if (parser == null) {
                        synchronized (PlaybackStats.class) {
                            parser = PlaybackStats.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(PlaybackStats.DEFAULT_INSTANCE);
                                PlaybackStats.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class PlaybackStatsBuilder extends GeneratedMessageLite.Builder<PlaybackStats, PlaybackStats.PlaybackStatsBuilder> implements MessageLiteOrBuilder {
            private PlaybackStatsBuilder() {
                super(PlaybackStats.getDefaultInstance());
            }

            public PlaybackStatsBuilder(byte b) {
                this();
            }
        }

    }

    public static final class PlayerState extends GeneratedMessageLite<PlayerState, PlayerState.PlayerStateBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<PlayerState> PARSER;
        private static final PlayerState DEFAULT_INSTANCE = new PlayerState();
        private int a;
        private int b;
        private long c;
        private int d;
        private SessionConfig e;
        private SessionInfo f;

        static {
            GeneratedMessageLite.registerDefaultInstance(PlayerState.class, PlayerState.DEFAULT_INSTANCE);
        }

        private PlayerState() {
        }

        public static PlayerState getDefaultInstance() {
            return PlayerState.DEFAULT_INSTANCE;
        }

        public enum PlayerEngine implements j4_2 {
            UNKNOWN_ENGINE(0),
            EXOPLAYER(1),
            PLAYER2(2);
            
            private final int value;

            private PlayerEngine(int i) {
                this.value = i;
            }

            public static PlayerEngine forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_ENGINE;
                }
                if (i == 1) {
                    return EXOPLAYER;
                }
                if (i != 2) {
                    return null;
                }
                return PLAYER2;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static l4_2 internalGetValueMap() {
                return PlayerEngineValueMap.instance;
            }
        }

        public enum PlayerMode implements j4_2 {
            UNKNOWN_MODE(0),
            VR(1),
            MAGIC_WINDOW(2);
            
            private final int value;

            private PlayerMode(int i) {
                this.value = i;
            }

            public static PlayerMode forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_MODE;
                }
                if (i == 1) {
                    return VR;
                }
                if (i != 2) {
                    return null;
                }
                return MAGIC_WINDOW;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static l4_2 internalGetValueMap() {
                return PlayerModeValueMap.instance;
            }
        }

        public enum PlayerStatus implements j4_2 {
            UNKNOWN_STATE(0),
            PLAYBACK_ERROR(1),
            PLAYBACK_STARTED(2),
            PLAYBACK_SUSPENDED(3);

            private final int value;

            private PlayerStatus(int i) {
                this.value = i;
            }

            public static PlayerStatus forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_STATE;
                }
                if (i == 1) {
                    return PLAYBACK_ERROR;
                }
                if (i == 2) {
                    return PLAYBACK_STARTED;
                }
                if (i != 3) {
                    return null;
                }
                return PLAYBACK_SUSPENDED;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static l4_2 internalGetValueMap() {
                return PlayerStatusValueMap.instance;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", PlayerStatus.internalGetValueMap(), "c", "d", PlayerEngine.internalGetValueMap(), "e", "f"};
                    return GeneratedMessageLite.newMessageInfo(PlayerState.DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0000\u0002\u0002\u0001\u0003\f\u0002\u0004\t\u0003\u0005\t\u0004", objects);
                }
                case 3:
                    return new PlayerState();
                case 4:
                    return new PlayerStateBuilder((byte) 0);
                case 5:
                    return PlayerState.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = PlayerState.PARSER;
                    if (parser == null) {
                        synchronized (PlayerState.class) {
                            parser = PlayerState.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(PlayerState.DEFAULT_INSTANCE);
                                PlayerState.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class PlayerStateBuilder extends GeneratedMessageLite.Builder<PlayerState, PlayerState.PlayerStateBuilder> implements MessageLiteOrBuilder {
            private PlayerStateBuilder() {
                super(PlayerState.getDefaultInstance());
            }

            public PlayerStateBuilder(byte b) {
                this();
            }
        }

    }

    public static final class SessionConfig extends GeneratedMessageLite<SessionConfig, SessionConfig.SessionConfigBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<SessionConfig> PARSER;
        private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
        private int a;
        private int b;
        private boolean c;
        private int d;

        static {
            GeneratedMessageLite.registerDefaultInstance(SessionConfig.class, SessionConfig.DEFAULT_INSTANCE);
        }

        private SessionConfig() {
        }

        public static SessionConfig getDefaultInstance() {
            return SessionConfig.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", PlayerState.PlayerMode.internalGetValueMap(), "c", "d"};
                    return GeneratedMessageLite.newMessageInfo(SessionConfig.DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0000\u0002\u0007\u0001\u0003\u0004\u0002", objects);
                }
                case 3:
                    return new SessionConfig();
                case 4:
                    return new SessionConfigBuilder((byte) 0);
                case 5:
                    return SessionConfig.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = SessionConfig.PARSER;
                    if (parser == null) {
                        synchronized (SessionConfig.class) {
                            parser = SessionConfig.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(SessionConfig.DEFAULT_INSTANCE);
                                SessionConfig.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SessionConfigBuilder extends GeneratedMessageLite.Builder<SessionConfig, SessionConfig.SessionConfigBuilder> implements MessageLiteOrBuilder {
            private SessionConfigBuilder() {
                super(EnumRegistry.SessionConfig.getDefaultInstance());
            }

            public SessionConfigBuilder(byte b) {
                this();
            }
        }

    }

    public static final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.SessionInfoBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<SessionInfo> PARSER;
        private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
        private int a;
        private int b;

        static {
            GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, SessionInfo.DEFAULT_INSTANCE);
        }

        private SessionInfo() {
        }

        public static SessionInfo getDefaultInstance() {
            return SessionInfo.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", PlayerState.PlayerMode.internalGetValueMap()};
                    return GeneratedMessageLite.newMessageInfo(SessionInfo.DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f\u0000", objects);
                }
                case 3:
                    return new SessionInfo();
                case 4:
                    return new SessionInfoBuilder((byte) 0);
                case 5:
                    return SessionInfo.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = SessionInfo.PARSER;
                    if (parser == null) {
                        synchronized (SessionInfo.class) {
                            parser = SessionInfo.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(SessionInfo.DEFAULT_INSTANCE);
                                SessionInfo.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SessionInfoBuilder extends GeneratedMessageLite.Builder<SessionInfo, SessionInfo.SessionInfoBuilder> implements MessageLiteOrBuilder {
            private SessionInfoBuilder() {
                super(EnumRegistry.SessionInfo.getDefaultInstance());
            }

            public SessionInfoBuilder(byte b) {
                this();
            }
        }

    }

    public static final class SessionAnalytics extends GeneratedMessageLite<SessionAnalytics, SessionAnalytics.SessionAnalyticsBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<SessionAnalytics> PARSER;
        private static final SessionAnalytics DEFAULT_INSTANCE = new SessionAnalytics();
        private int a;
        private FrameTiming b;
        private boolean c;

        static {
            GeneratedMessageLite.registerDefaultInstance(SessionAnalytics.class, SessionAnalytics.DEFAULT_INSTANCE);
        }

        private SessionAnalytics() {
        }

        public static SessionAnalytics getDefaultInstance() {
            return SessionAnalytics.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c"};
                    return GeneratedMessageLite.newMessageInfo(SessionAnalytics.DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0000\u0002\u0007\u0001", objects);
                }
                case 3:
                    return new SessionAnalytics();
                case 4:
                    return new SessionAnalyticsBuilder((byte) 0);
                case 5:
                    return SessionAnalytics.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = SessionAnalytics.PARSER;
                    if (parser == null) {
                        synchronized (SessionAnalytics.class) {
                            parser = SessionAnalytics.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(SessionAnalytics.DEFAULT_INSTANCE);
                                SessionAnalytics.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SessionAnalyticsBuilder extends GeneratedMessageLite.Builder<SessionAnalytics, SessionAnalytics.SessionAnalyticsBuilder> implements MessageLiteOrBuilder {
            private SessionAnalyticsBuilder() {
                super(EnumRegistry.SessionAnalytics.getDefaultInstance());
            }

            public SessionAnalyticsBuilder(byte b) {
                this();
            }
        }

    }

    public static final class StreamFormat extends GeneratedMessageLite<StreamFormat, StreamFormat.StreamFormatBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<StreamFormat> PARSER;
        private static final StreamFormat DEFAULT_INSTANCE = new StreamFormat();
        private int a;
        private long b;
        private int c;
        private int d;
        private int e;
        private int f;

        static {
            GeneratedMessageLite.registerDefaultInstance(StreamFormat.class, StreamFormat.DEFAULT_INSTANCE);
        }

        private StreamFormat() {
        }

        public static StreamFormat getDefaultInstance() {
            return StreamFormat.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c", "d", "e", EnumMapHolder.AudioCodec.internalGetValueMap(), "f"};
                    return GeneratedMessageLite.newMessageInfo(StreamFormat.DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0004\u0001\u0003\u0004\u0002\u0004\f\u0003\u0005\u0004\u0004", objects);
                }
                case 3:
                    return new StreamFormat();
                case 4:
                    return new StreamFormatBuilder((byte) 0);
                case 5:
                    return StreamFormat.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = StreamFormat.PARSER;
                    if (parser == null) {
                        synchronized (StreamFormat.class) {
                            parser = StreamFormat.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(StreamFormat.DEFAULT_INSTANCE);
                                StreamFormat.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class StreamFormatBuilder extends GeneratedMessageLite.Builder<StreamFormat, StreamFormat.StreamFormatBuilder> implements MessageLiteOrBuilder {
            private StreamFormatBuilder() {
                super(EnumRegistry.StreamFormat.getDefaultInstance());
            }

            public StreamFormatBuilder(byte b) {
                this();
            }
        }

    }

    public static final class VideoSessionStats extends GeneratedMessageLite<VideoSessionStats, VideoSessionStats.VideoSessionStatsBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<VideoSessionStats> PARSER;
        private static final VideoSessionStats DEFAULT_INSTANCE = new VideoSessionStats();
        private int a;
        private long b;
        private FrameTiming c;
        private double d;
        private int e;
        private int f;
        private int g;
        private int h;
        private int i;
        private ViewInfo j;
        private int k;
        private boolean l;
        private boolean m;
        private boolean n;

        static {
            GeneratedMessageLite.registerDefaultInstance(VideoSessionStats.class, VideoSessionStats.DEFAULT_INSTANCE);
        }

        private VideoSessionStats() {
        }

        public static VideoSessionStats getDefaultInstance() {
            return VideoSessionStats.DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c", "d", "e", "f", "g", "h", EnumMapHolder.EnumNumberMap.internalGetValueMap(), "i", EnumMapHolder.AudioCodec.internalGetValueMap(), "j", "k", "l", "m", "n"};
                    return GeneratedMessageLite.newMessageInfo(VideoSessionStats.DEFAULT_INSTANCE, "\u0001\r\u0000\u0001\u0001\r\r\u0000\u0000\u0000\u0001\u0002\u0000\u0002\t\u0001\u0003\u0000\u0002\u0004\u0004\u0003\u0005\u0004\u0004\u0006\u0004\u0005\u0007\f\u0006\b\f\u0007\t\t\b\n\u0004\t\u000b\u0007\n\f\u0007\u000b\r\u0007\f", objects);
                }
                case 3:
                    return new VideoSessionStats();
                case 4:
                    return new VideoSessionStatsBuilder((byte) 0);
                case 5:
                    return VideoSessionStats.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = VideoSessionStats.PARSER;
                    if (parser == null) {
                        synchronized (VideoSessionStats.class) {
                            parser = VideoSessionStats.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(VideoSessionStats.DEFAULT_INSTANCE);
                                VideoSessionStats.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class VideoSessionStatsBuilder extends GeneratedMessageLite.Builder<VideoSessionStats, VideoSessionStats.VideoSessionStatsBuilder> implements MessageLiteOrBuilder {
            private VideoSessionStatsBuilder() {
                super(EnumRegistry.VideoSessionStats.getDefaultInstance());
            }

            public VideoSessionStatsBuilder(byte b) {
                this();
            }
        }

    }

    public static final class ViewInfo extends GeneratedMessageLite<ViewInfo, ViewInfo.ViewInfoBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<ViewInfo> PARSER;
        private static final ViewInfo DEFAULT_INSTANCE = new ViewInfo();
        private int a;
        private int b;
        private int c;
        private int d;

        static {
            GeneratedMessageLite.registerDefaultInstance(ViewInfo.class, ViewInfo.DEFAULT_INSTANCE);
        }

        private ViewInfo() {
        }

        public static ViewInfo getDefaultInstance() {
            return ViewInfo.DEFAULT_INSTANCE;
        }

        public enum Projection implements j4_2 {
            UNKNOWN_PROJECTION(0),
            RECTANGULAR(1),
            EQUIRECTANGULAR(2),
            CUBEMAP(3),
            MESH(4);
            
            private final int value;

            private Projection(int i) {
                this.value = i;
            }

            public static Projection forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_PROJECTION;
                }
                if (i == 1) {
                    return RECTANGULAR;
                }
                if (i == 2) {
                    return EQUIRECTANGULAR;
                }
                if (i == 3) {
                    return CUBEMAP;
                }
                if (i != 4) {
                    return null;
                }
                return MESH;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static l4_2 internalGetValueMap() {
                return ProjectionValueMap.instance;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c", ViewInfo.Projection.internalGetValueMap(), "d"};
                    return GeneratedMessageLite.newMessageInfo(ViewInfo.DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0000\u0002\f\u0001\u0003\u0004\u0002", objects);
                }
                case 3:
                    return new ViewInfo();
                case 4:
                    return new ViewInfoBuilder((byte) 0);
                case 5:
                    return ViewInfo.DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = ViewInfo.PARSER;
                    if (parser == null) {
                        synchronized (ViewInfo.class) {
                            parser = ViewInfo.PARSER;
                            if (parser == null) {
                                parser = new k1_2<>(ViewInfo.DEFAULT_INSTANCE);
                                ViewInfo.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ViewInfoBuilder extends GeneratedMessageLite.Builder<ViewInfo, ViewInfo.ViewInfoBuilder> implements MessageLiteOrBuilder {
            private ViewInfoBuilder() {
                super(EnumRegistry.ViewInfo.getDefaultInstance());
            }

            public ViewInfoBuilder(byte b) {
                this();
            }
        }

    }

    private EnumRegistry() {
    }

    // Dispatches the message runtime's requests by the ordinal of the method to invoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"a", "b", "c", "d"};
                return GeneratedMessageLite.newMessageInfo(EnumRegistry.DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0000\u0002\t\u0001\u0003\t\u0002", objects);
            }
            case 3:
                return new EnumRegistry();
            case 4:
                return new PlaybackEventBuilder((byte) 0);
            case 5:
                return EnumRegistry.DEFAULT_INSTANCE;
            case 6: {
                Parser parser = EnumRegistry.PARSER;
                if (parser == null) {
                    synchronized (EnumRegistry.class) {
                        parser = EnumRegistry.PARSER;
                        if (parser == null) {
                            parser = new k1_2<>(EnumRegistry.DEFAULT_INSTANCE);
                            EnumRegistry.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static EnumRegistry getDefaultInstance() {
        return EnumRegistry.DEFAULT_INSTANCE;
    }

    public static Parser<EnumRegistry> parser() {
        return EnumRegistry.DEFAULT_INSTANCE.getParserForType();
    }

    static {
        EnumRegistry defaultInstance = new EnumRegistry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EnumRegistry.class, defaultInstance);
    }
}
