package cn.obvalia.moments.model;

/** Events the moments pages post on the EventBus when a podcast changes. */
public enum PodcastEventType {
    /** A podcast was deleted: lists drop it. */
    kDeletePodcast,
    /** A podcast was posted or edited: lists reload. */
    kUpdatePodcastList
}
