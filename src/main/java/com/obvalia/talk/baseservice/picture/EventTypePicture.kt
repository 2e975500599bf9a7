package com.obvalia.talk.baseservice.picture

/**
 * Picture selection events, sent through EventBus inside EventMessage.
 */
enum class EventTypePicture {
    kInnerPhotoSelected,
    kMessageImageSelected,
    kPhotoAlbumAddImageSelected,
}
