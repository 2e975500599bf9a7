package gif

/** Hears about a GIF image load; set on GifImageConfig.mListener. */
interface GifImageListener
