package cn.weldalor.im.chat;

/**
 * Kind of a chat message, sent as its "type" value. The numbers are this build's own: the
 * server's table of message types is not part of it.
 */
public enum ChatMessageType {
    kUnknown(-1),

    kText(1),
    kPicture(2),
    kVoice(3),
    kShareTeacher(4),
    kShareCourse(5),
    kShareCourseClass(6),
    kShareOfficialCourse(7),
    kSharePodcast(8),
    kRendaVelCard(9),
    kLargeImageCard(10),
    kReadingShareCardMsg(11),
    kReadingProductShare(12),
    kPkChallenge(13),
    kMultiRoomAddStar(14),
    kGroupDelMessage(15),

    kFollowMessage(101),
    kLikeMessage(102),
    kGeneralComment(103),
    kPodcastCommentMessage(104),
    kNoteCommentMessage(105),
    kProgramComment(106),
    kDirectBroadcastingComment(107),
    kCourseComment(108),
    kFollowedPodcastMessage(109),
    kReadingProductLike(110),
    kReadingNewProductRemind(111),

    kBadgeGainMessage(201),
    kCouponGainMessage(202),
    kOfficialCourseLevelUpdate(203),
    ;

    private final int mValue;

    ChatMessageType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * An unmatched value gives kUnknown.
     */
    public static ChatMessageType fromValue(int value) {
        for (ChatMessageType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return kUnknown;
    }
}
