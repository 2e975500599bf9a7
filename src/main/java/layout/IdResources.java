package layout;

/** Holds view id resource IDs copied from the generated R.id class, one field per resource. */
public final class IdResources {
    private IdResources() {
    }

    public static int arStickerView = R.id.arStickerView;
    public static int cv_item = R.id.cv_item;
    public static int img_download_icon = R.id.img_download_icon;
    public static int img_download_process = R.id.img_download_process;
    public static int img_thumb = R.id.img_thumb;
    public static int imvClose = R.id.imvClose;
    public static int sticker_listView = R.id.sticker_listView;
    public static int viewBlank = R.id.viewBlank;
}
