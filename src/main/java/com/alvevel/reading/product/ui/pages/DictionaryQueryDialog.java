/*
 * Shows a popup that looks up a piece of text and displays its phonetic symbols and explanations.
 * One prompt area switches between three states: in progress, not found and showing the result.
 * show() stores the activity, builds the popup, and when the frame view is bound it finds the
 * child views and calls setText. setText shows the waving indicator and starts the asynchronous
 * query; the query callback then shows either the result or the not-found state. A tap on the
 * frame or the empty area dismisses the popup, and any dismissal reports false to the caller's
 * listener.
 */
package com.alvevel.reading.product.ui.pages;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.StringResources;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.product.model.DictionaryQuery;
import com.alvevel.reading.product.model.DictionaryResult;
import com.alvevel.reading.widgets.WavingImageView;

import app.popup2.BasePopup;

public class DictionaryQueryDialog {

    public interface OnQueryResultClickListener {
        void onQueryResultClick(boolean dismiss);
    }

    /**
     * The activity is kept so callbacks can check whether it is finishing before they read
     * resources.
     */
    private Activity activity;

    private ViewGroup vgQueryResult;
    private ViewGroup vgPrompt;
    private ImageView imvFailed;
    private WavingImageView processing;
    private TextView tvPrompt;
    private TextView tvText;
    private TextView tvExplains;
    private TextView tvPhoneticSymbol;


    /**
     * Used both when nothing is found and when the request fails. It stops the indicator before
     * hiding it.
     */
    private void showDictionaryQueryNotFound() {
        vgQueryResult.setVisibility(View.GONE);
        vgPrompt.setVisibility(View.VISIBLE);
        processing.stopWaving();
        processing.setVisibility(View.GONE);
        tvPrompt.setText(StringResources.dictionary_process_failed);
        imvFailed.setVisibility(View.VISIBLE);
    }

    /**
     * The queried text is shown even when the result is null or the activity is finishing; only
     * the phonetic line and explanations are skipped then. The explanations are cleared first,
     * then each one is added with a trailing newline, so entries "a" and "b" give "a\nb\n".
     */
    private void showDictionaryQueryResult(DictionaryResult result, String queryText) {
        vgQueryResult.setVisibility(View.VISIBLE);
        vgPrompt.setVisibility(View.GONE);
        tvText.setText(queryText);
        if (result != null && activity != null && !activity.isFinishing()) {
            tvPhoneticSymbol.setText(activity.getString(
                    StringResources.dictionary_result_phonetic_symbol, result.getEnglandPhoneticSymbol(),
                    result.getUsPhoneticSymbol()));
            tvExplains.setText("");
            for (String explain : result.getExplains()) {
                tvExplains.append(explain + "\n");
            }
        }
    }

    /**
     * This touches the bound views directly, so it may run only after the popup's frame has been
     * bound. Calling it again resets the prompt to the in-progress state and starts a new query.
     */
    public void setText(final String text) {
        vgQueryResult.setVisibility(View.GONE);
        vgPrompt.setVisibility(View.VISIBLE);
        imvFailed.setVisibility(View.GONE);
        processing.setVisibility(View.VISIBLE);
        processing.startWaving();
        tvPrompt.setText(StringResources.dictionary_processing);

        DictionaryQuery.Companion.query(text, new DictionaryQuery.QueryListener() {
            @Override
            public void onQueryFinished(DictionaryResult value) {
                processing.stopWaving();
                if (value.isFound()) {
                    showDictionaryQueryResult(value, text);
                } else {
                    showDictionaryQueryNotFound();
                }
            }

            @Override
            public void onQueryFailed(String info) {
                showDictionaryQueryNotFound();
            }
        });
    }

    public void show(Activity activity, final String text, final OnQueryResultClickListener listener) {
        this.activity = activity;

        BasePopup dlg = new BasePopup(activity, LayoutRes.dlg_dictionary_query_result) {
        };

        // The view with the empty id dismisses the popup when tapped.
        dlg.addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.empty) {
            @Override
            public void onGetView(BasePopup dialog, View view) {
                view.setOnClickListener(v -> dialog.dismiss(true));
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.alertDlgFrame) {

            @Override
            public void getView(BasePopup dialog, View view) {
                super.getView(dialog, view);
                vgQueryResult = dialog.findViewById(ViewIds.vgQueryResult);
                vgPrompt = dialog.findViewById(ViewIds.vgPrompt);
                imvFailed = dialog.findViewById(ViewIds.imvFailed);
                processing = dialog.findViewById(ViewIds.processing);
                tvPrompt = dialog.findViewById(ViewIds.tvPrompt);
                tvText = dialog.findViewById(ViewIds.tvText);
                tvExplains = dialog.findViewById(ViewIds.tvExplains);
                tvPhoneticSymbol = dialog.findViewById(ViewIds.tvPhoneticSymbol);
                setText(text);
            }

            @Override
            public void onGetView(BasePopup dialog, View view) {
                view.setOnClickListener(v -> dialog.dismiss(true));
            }
        }).setCancelAble(true).setCancelableOutSide(true).show();
        // The dismiss listener is set after show() and ignores the dismiss type, so every
        // dismissal reports false.
        dlg.setOnByDialogDismissListener(onDismissType -> {
            if (listener != null) {
                listener.onQueryResultClick(false);
            }
        });
    }
}
