/*
 * Fragment for the last page of the picture-book reader. It shows either a plain end image or a
 * study card with the author's name and avatar, the book cover and a highlighted count of books
 * listened to. The host activity must implement EndPageHost. The fragment casts the activity to it
 * in onCreateView and reads the product, the read count and the study-info flag from it each time
 * update runs. Tapping the cover asks the host to replay. update is public so the host can redraw
 * the page; it does nothing until the view exists.
 */
package com.alvevel.reading.product.ui.pages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvevel.reading.ColorRes;
import com.alvevel.reading.DrawableIds;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.book.ui.BookView;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.DeviceUtils;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import v2.ResourceUtils;

import java.util.Locale;

public class PictureBookEndPageFragment extends Fragment {


    private View rootView;
    private FrameLayout vgInfoCard;
    private ImageView imvBg;
    private TextView tvName;
    private TextView tvStudyInfo;
    private ImageView imvAvatar;
    private BookView bookView;
    private View viewDivider;

    /**
     * Assigned in onCreateView by casting the activity. If the activity does not implement
     * EndPageHost, the cast throws ClassCastException.
     */
    private EndPageHost mInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.fragment_read_picturebook_end_page, container, false);

        vgInfoCard = rootView.findViewById(ViewIds.vgInfoCard);
        imvBg = rootView.findViewById(ViewIds.imvBg);
        tvName = rootView.findViewById(ViewIds.tvName);
        tvStudyInfo = rootView.findViewById(ViewIds.tvStudyInfo);
        imvAvatar = rootView.findViewById(ViewIds.imvAvatar);
        bookView = rootView.findViewById(ViewIds.bookView);
        viewDivider = rootView.findViewById(ViewIds.viewDivider);

        // The lambda reads mInterface when it is clicked, so it can be set up before the field is
        // assigned below.
        bookView.setOnClickListener(v -> {
            mInterface.replay();
        });

        // Must be assigned before update(), which calls the host straight away.
        mInterface = (EndPageHost) getActivity();
        update();

        return rootView;
    }

    public void update() {
        if (rootView != null) {
            Context context = rootView.getContext();
            // The cover width is a fixed 143 dp, converted to pixels for this device.
            int cardWidth = DeviceUtils.dpToPx(143.0F, context);
            bookView.setWidth(cardWidth);
            // Without study info, the card is hidden and the end image is centered without
            // scaling. With study info, a background is cropped to fill the view.
            if (!mInterface.shouldShowStudyInfo()) {
                vgInfoCard.setVisibility(View.GONE);
                Drawable bg = BitmapUtil.getDrawableUnThrow(context, DrawableIds.img_read_page_end_v);
                imvBg.setImageDrawable(bg);
                imvBg.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                vgInfoCard.setVisibility(View.VISIBLE);
                Drawable bg = BitmapUtil.getDrawableUnThrow(context, DrawableIds.bg_read_end_page);
                imvBg.setImageDrawable(bg);
                imvBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                PictureBookProduct product = mInterface.getProduct();

                // If the product or its book is null, the card stays visible but its name, cover,
                // avatar and count are left unchanged.
                if (null != product && null != product.getBook()) {
                    PictureBook book = product.getBook();
                    tvName.setText(product.getAuthor().showName());
                    bookView.setBookCover(book.getCoverThumb());
                    int colorPlaceHolder = context.getResources().getColor(ColorRes.dark_blue);
                    int radius = DeviceUtils.dpToPx(2.0F, context);
                    ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(
                        product.getAuthor().avatarStr(),
                        imvAvatar,
                        0,
                        colorPlaceHolder,
                        radius);
                    // A read count of zero hides both the divider and the info line, instead of
                    // showing a count of 0.
                    if (mInterface.readCount() == 0) {
                        viewDivider.setVisibility(View.GONE);
                        tvStudyInfo.setVisibility(View.GONE);
                    } else {
                        viewDivider.setVisibility(View.VISIBLE);
                        tvStudyInfo.setVisibility(View.VISIBLE);
                        // Example: a count of 12 formats as "12", which is found at index 8 of the
                        // tip. Characters 8 and 9 are then colored. The template has no digits of
                        // its own, so indexOf finds the count.
                        String readCountStr = String.format(Locale.getDefault(), "%d", mInterface.readCount());
                        String infoTip = String.format(Locale.getDefault(),
                                "我在示例应用听了%s本绘本",
                                readCountStr);
                        int startIndex = infoTip.indexOf(readCountStr);

                        tvStudyInfo.setText(SpanUtils.getColoredText(
                            startIndex,
                            readCountStr.length(),
                            infoTip,
                            ResourceUtils.getColor(getActivity(), ColorRes.c_32d2ff)));
                    }
                }
            }
        }
    }

    /**
     * Contract the host activity implements. isReadMode is not called in this fragment.
     */
    public interface EndPageHost {
        boolean isReadMode();

        PictureBookProduct getProduct();

        int readCount();

        void replay();

        boolean shouldShowStudyInfo();
    }
}
