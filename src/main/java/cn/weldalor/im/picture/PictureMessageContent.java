package cn.weldalor.im.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.obvalia.image.PictureImpl;
import com.obvalia.image.Picture2;
import com.obvalia.image.PictureCache;
import com.obvalia.utils.toast.ToastManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureMessageContent implements java.io.Serializable {
    /**
     * Preview record. parse uses optInt and optString, so a missing key gives 0 or an empty string
     * instead of throwing. The static setters let the outer class fill an instance whose
     * constructor is private.
     */
    private static class Tiny implements java.io.Serializable {
        public static Tiny parse(JSONObject json) {
            Tiny tiny = new Tiny();
            tiny.h = json.optInt("h");
            tiny.w = json.optInt("w");
            tiny.md5 = json.optString("md5");
            tiny.url = json.optString("url");
            return tiny;
        }

        private int h;
        private int w;
        private String md5;
        private String url;

        private Tiny() {
        }

        public String getUri() {
            return url;
        }

        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        public String getMd5() {
            return md5;
        }

        static void setUri(Tiny tiny, String url) {
            tiny.url = url;
        }

        static void setH(Tiny tiny, int h) {
            tiny.h = h;
        }

        static void setW(Tiny tiny, int w) {
            tiny.w = w;
        }

        static void setMd5(Tiny tiny, String md5) {
            tiny.md5 = md5;
        }
    }

    /**
     * Full-size record with only url and md5; parse likewise turns absent keys into empty strings.
     */
    private static class Origin implements java.io.Serializable {
        public static Origin parse(JSONObject json) {
            Origin origin = new Origin();

            origin.md5 = json.optString("md5");
            origin.url = json.optString("url");

            return origin;
        }

        private String md5;
        private String url;

        private Origin() {
        }

        public String getMd5() {
            return md5;
        }

        public String getUri() {
            return url;
        }

        static void setMd5(Origin origin, String md5) {
            origin.md5 = md5;
        }

        static void setUri(Origin origin, String url) {
            origin.url = url;
        }
    }
    private Tiny tiny;
    private Origin origin;
    /**
     * thumbnail and src hold plain paths, while tiny and origin hold the URI strings that toJson
     * serializes.
     */
    private String thumbnail;
    private String src;

    /**
     * Both records start with null url and md5; parse replaces them, as PictureUtil.uploadPicture
     * does right after this constructor.
     */
    public PictureMessageContent() {
        tiny = new Tiny();
        origin = new Origin();
    }

    /**
     * One url serves as both paths and both record urls. Width and height come from the given
     * bitmap, which must not be null, and both md5 values start empty.
     */
    public PictureMessageContent(String url, Bitmap bitmap) {
        src = url;
        thumbnail = url;

        tiny = new Tiny();
        Tiny.setUri(tiny, url);
        Tiny.setMd5(tiny, "");
        Tiny.setW(tiny, bitmap.getWidth());
        Tiny.setH(tiny, bitmap.getHeight());

        origin = new Origin();
        Origin.setUri(origin, url);
        Origin.setMd5(origin, "");
    }

    public PictureMessageContent(String url, String thumbnail) {
        if (thumbnail == null || thumbnail.isEmpty()) {
            this.thumbnail = url;
        } else {
            this.thumbnail = thumbnail;
        }

        // 从文件的二进制数据只解析出图片的长、宽
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no bitmap is built and only outWidth and outHeight are
        // filled; both stay -1 if the file can't be decoded.
        BitmapFactory.decodeFile(this.thumbnail, opt);

        src = url;

        tiny = new Tiny();
        Tiny.setUri(tiny, Uri.fromFile(new File(this.thumbnail)).toString());
        Tiny.setMd5(tiny, "");
        Tiny.setW(tiny, opt.outWidth);
        Tiny.setH(tiny, opt.outHeight);

        origin = new Origin();
        Origin.setUri(origin, Uri.fromFile(new File(src)).toString());
        Origin.setMd5(origin, "");
    }

    public PictureMessageContent(String json) {
        tiny = new Tiny();
        origin = new Origin();
    }

    /**
     * Nests origin and tiny under the keys parse reads; a JSONException from any put makes the
     * method return null.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject orgObj = new JSONObject();
            JSONObject tinyObj = new JSONObject();
            orgObj.put("url", origin.getUri());
            orgObj.put("md5", origin.getMd5());
            jsonObject.put("origin", orgObj);

            tinyObj.put("md5", tiny.getMd5());
            tinyObj.put("url", tiny.getUri());
            tinyObj.put("h", tiny.getH());
            tinyObj.put("w", tiny.getW());
            jsonObject.put("tiny", tinyObj);

            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Replaces both records from the JSON text, then derives thumbnail and src from their urls.
     * getJSONObject throws when "origin" or "tiny" is absent. The message is then shown as a long
     * toast and the finally block still returns this, so origin may already be new while tiny,
     * thumbnail and src keep their earlier values.
     */
    public PictureMessageContent parse(String jsonStr) {
        try {
            JSONObject body = new JSONObject(jsonStr);
            if (null != jsonStr) {
                origin = Origin.parse(body.getJSONObject("origin"));
                tiny = Tiny.parse(body.getJSONObject("tiny"));
                thumbnail = stripFileScheme(tiny.getUri());
                src = stripFileScheme(origin.getUri());
            } else {
                origin = new Origin();
                tiny = new Tiny();
            }
        } catch (JSONException e) {
            ToastManager.showLENGTH_LONG(e.getMessage());
        } finally {
            return this;
        }
    }

    private static String stripFileScheme(String url) {
        return url.startsWith("file://") ? url.substring(7) : url;
    }

    public Picture2 picture(Context context) {
        // Loads the full image by its origin URI through the shared PictureCache singleton.
        return  PictureCache.instance().getPicture(context, PictureImpl.Type.kOrdinaryUri, origin.getUri());
    }

    public Picture2 thumbnail(Context context) {
        return  PictureCache.instance().getPicture(context, PictureImpl.Type.kOrdinaryUri, tiny.getUri());
    }

    public String tinyUrl() {
        return tiny.getUri();
    }

    public String src() {
        return src;
    }

    public String thumbnailStr() {
        return this.thumbnail;
    }

    /**
     * width and height are the preview's stored size, not measured from the full image.
     */
    public int width() {
        return tiny.getW();
    }

    public int height() {
        return tiny.getH();
    }

    public String url() {
        return origin.getUri();
    }
}
