/*
 * Displays one picture-book page: the page travels as JSON in the fragment arguments and is parsed
 * back in onCreate, then onCreateView builds the views and calls update. update fills or hides the
 * text, loads the page image into a padded, rounded container, and colours words by pronunciation
 * score. The scores come from the hosting activity, which is cast straight to PageScoreHost. A tap
 * on a letter, told apart from a scroll by the touch listener, extracts the word around it and
 * opens a dictionary dialog, with EventBus messages posted when the dialog is shown and dismissed.
 */
package com.alvevel.reading.product.ui.pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.toast.ToastActivityTracker;

import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.HashUtils;
import com.alvevel.reading.ColorRes;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.StringResources;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.product.model.EventType;
import com.alvevel.reading.product.model.PictureBookPage;
import com.alvevel.reading.product.model.RecordScore;
import com.alvevel.reading.product.model.WordScore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureBookPageFragment extends Fragment {

    /**
     * Argument keys; the page is stored as its JSON string and rebuilt by parse in onCreate.
     */
    private static final String K_EXTRA_PAGE = "page";
    private static final String K_EXTRA_BOOK_HAS_TEXT = "bookHasText";

    private boolean mBookHasText;
    private PictureBookPage mPage;

    private ImageView imvPage;
    private ViewGroup vgImageContainer;
    private TextView tvText;

    /**
     * Serialises the page with toJson so the fragment can be recreated from its arguments alone.
     */
    public static PictureBookPageFragment newInstanceWithPage(PictureBookPage page, boolean bookHasText) {
        PictureBookPageFragment fragment = new PictureBookPageFragment();
        Bundle args = new Bundle();
        args.putString(K_EXTRA_PAGE, page.toJson().toString());
        args.putBoolean(K_EXTRA_BOOK_HAS_TEXT, bookHasText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Colours scored words inside the page text, but only in read mode, for books with text, and
     * when the host has a score for this page id. Example: text "The cat sat" with scores [cat
     * rank 0, sat rank 3] gives "cat" red over 4..7, searching resumes at 7, and "sat" turns green
     * over 8..11.
     */
    private void updateScore() {
        final Context context = getContext();
        if (null == context) {
            return;
        }

        // tvText stays null until onCreateView has run.
        if (null == tvText) {
            return;
        }

        PageScoreHost host = (PageScoreHost) getActivity();
        RecordScore score = null;
        if (null != host) {
            score = host.getPageScore(mPage.getPageId());
        }
        String origin = mPage.getText();
        if (null == score || !mBookHasText || null == origin || origin.length() == 0 || !host.isReadMode()) {
            return;
        }

        List<WordScore> scores = score.getWordScores();
        if (null == scores || scores.size() == 0) {
            return;
        }

        SpannableString spString = new SpannableString(origin);
        int strLength = origin.length();
        String lowerString = origin.toLowerCase();

        // The search start only moves forward, so a repeated word maps to successive occurrences
        // in score order. A word that is not found leaves the start unchanged and is skipped.
        // Matching ignores case.
        int searchStart = 0;
        for (int index = 0; index < scores.size() && searchStart < strLength; ++index) {
            WordScore wordScore = scores.get(index);
            String scoreWord = wordScore.getContent();
            if (null != scoreWord && scoreWord.length() != 0) {
                int find = lowerString.indexOf(scoreWord.toLowerCase(), searchStart);
                if (find >= 0) {
                    int sc = wordScore.getRank();
                    int end = find + scoreWord.length();
                    // Rank below 1 is red, above 2 is green, and ranks 1 and 2 keep the default
                    // colour, though the search still moves past them.
                    if (sc < 1) {
                        int color = context.getResources().getColor(ColorRes.red_text);
                        spString.setSpan(new ForegroundColorSpan(color), find, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (sc > 2) {
                        int color = context.getResources().getColor(ColorRes.green_text);
                        spString.setSpan(new ForegroundColorSpan(color), find, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    searchStart = end;
                }
            }
        }
        tvText.setText(spString);
    }

    /**
     * Loads the image asynchronously and shows a short network-error toast when loading fails or
     * no bitmap arrives. Sizing is posted to the container so it runs after layout on the view's
     * thread, and it is skipped once the fragment has no activity.
     */
    private void displayImage(String url) {
        {
            final Context context = getContext();

            ImageLoaderFactory.INSTANCE.getInstance().loadImage(url, (success, bitmap, imageUrl) -> {
                if (!success || null == bitmap) {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.read_network_error);
                    return;
                }

                vgImageContainer.post(() -> {
                    if (getActivity() == null) {
                        return;
                    }

                    //留点白边
                    int padding = DeviceUtils.dpToPx(2, context);
                    //计算图片显示的宽高
                    int width = vgImageContainer.getWidth() - padding * 2;
                    int height = vgImageContainer.getHeight() - padding * 2;
                    int radius = DeviceUtils.dpToPx(10, context);

                    // Before the container has been laid out its size is zero, so nothing is
                    // shown.
                    if (width <= 0 || height <= 0) {
                        return;
                    }

                    // The bitmap is fitted CENTER_INSIDE with rounded corners, and the container
                    // then shrinks to wrap it plus the padding. Example: with 4 px padding and a
                    // 292x150 result, the container becomes 300x158.
                    Bitmap showBitmap = BitmapUtil.createRoundedCornerBitmap(bitmap, width, height, radius,
                            ImageView.ScaleType.CENTER_INSIDE);
                    if (null != showBitmap) {
                        ViewGroup.LayoutParams pLayoutParams = vgImageContainer.getLayoutParams();
                        pLayoutParams.width = showBitmap.getWidth() + padding * 2;
                        pLayoutParams.height = showBitmap.getHeight() + padding * 2;
                        vgImageContainer.setLayoutParams(pLayoutParams);
                    }

                    imvPage.setImageBitmap(showBitmap);
                    vgImageContainer.setVisibility(View.VISIBLE);
                });
            });
        }
    }

    private CharSequence getWordContainsIndex(CharSequence input, int index) {
        int temp = input.length() - index;
        int maxScan = Math.max(index + 1, temp);

        int start = -1;
        int end = -1;
        for (int i = 1; i <= maxScan; ++i) {
            if (start < 0) {
                temp = index - i;
                if (temp < 0 || !HashUtils.isAlphabetic(input.charAt(temp))) {
                    start = temp + 1;
                }
            }
            if (end < 0) {
                temp = index + i;
                if (temp == input.length() || !HashUtils.isAlphabetic(input.charAt(temp))) {
                    end = temp;
                }
            }

            if (start >= 0 && end >= 0) {
                break;
            }
        }

        return input.subSequence(start, end);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without an arguments bundle the page string is empty, which JSONObject rejects, so the
        // JSONException becomes a RuntimeException here.
        mBookHasText = null != args && args.getBoolean(K_EXTRA_BOOK_HAS_TEXT, false);
        String page = null != args ? args.getString(K_EXTRA_PAGE) : "";
        mPage = new PictureBookPage();
        try {
            mPage.parse(new JSONObject(page));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The movement method makes the text scrollable. The listener returns false for down and move
     * so that scrolling still works, and it only consumes an up that opens the dictionary.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_read_picturebook_page, container, false);
        imvPage = view.findViewById(ViewIds.imvPage);
        tvText = view.findViewById(ViewIds.tvText);
        vgImageContainer = view.findViewById(ViewIds.vgImageContainer);
        //移动手势
        tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvText.setOnTouchListener(new View.OnTouchListener() {

            // Listener state: where the gesture went down and where the latest move event was.
            private boolean bScrolled = false;
            private float startX = 0.0f;
            private float startY = 0.0f;
            private float endX = 0.0f;
            private float endY = 0.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bScrolled = false;
                    startX = event.getX();
                    startY = event.getY();
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //点选单词查词典
                    float dx = endX - startX;
                    float dy = endY - startY;
                    // It counts as a tap when no move arrived since the down, or when the last
                    // move ended within 5 px (25 is 5 squared) of the start. Example: a move to
                    // (3, 4) from the start gives 9 + 16 = 25, which is still a tap.
                    if (!bScrolled || dx * dx + dy * dy <= 25.0f) {
                        int offset = tvText.getOffsetForPosition(event.getX(), event.getY());
                        // Rejects touches outside the text and offsets past its last character
                        // before charAt is used.
                        if (offset < 0 || TextUtils.isEmpty(tvText.getText())
                                || offset >= tvText.getText().length()) {
                            return false;
                        }

                        if (!HashUtils.isAlphabetic(tvText.getText().charAt(offset))) {
                            return false;
                        }

                        // The show event is posted before the dialog opens, and the dismiss event
                        // is posted from the dialog's callback.
                        EventBus.getDefault().post(new EventMessage(EventType.kEventShowDictionaryDlg));
                        final DictionaryQueryDialog dlg = new DictionaryQueryDialog();
                        dlg.show(PictureBookPageFragment.this.getActivity(), getWordContainsIndex(tvText
                                .getText(), offset).toString(), isAdded -> EventBus.getDefault().post(new EventMessage(EventType.kEventDismissDictionaryDlg)));
                        return true;
                    }
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //记录移动位置，抬起时按偏移判断是否为滚屏
                    bScrolled = true;
                    endX = event.getX();
                    endY = event.getY();
                    return false;
                }
                // Any other action, such as a cancel, is reported as consumed.
                return true;
            }
        });
        update();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs from onCreateView and may be called again by the host. It does nothing while the
     * fragment is detached or before its views exist. The plain text is set before updateScore, so
     * the coloured spans replace it.
     */
    public void update() {
        PageScoreHost host = (PageScoreHost) getActivity();
        if (null == host) {
            return;
        }
        if (null == tvText) {
            return;
        }

        if (!mBookHasText) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setText(mPage.getText());
        }

        displayImage(mPage.getOriginUrl());
        updateScore();
    }

    /**
     * Contract the hosting activity must implement. getPageScore may return null when the page has
     * no score yet, and isReadMode decides whether colouring happens.
     */
    public interface PageScoreHost {
        RecordScore getPageScore(long pageId);
        boolean isReadMode();
    }
}
