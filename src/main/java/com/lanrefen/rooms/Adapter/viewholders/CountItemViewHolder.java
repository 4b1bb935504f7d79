/*
 * Shows one recommended item in a RecyclerView row and opens a detail screen when it is tapped.
 * The constructor looks up the views and sets the click listener once. render stores the context
 * and bean that the listener reads, so render must run before any tap, and each rebind points the
 * listener at the new bean. An item signed "优选" opens PrefeffedActivityDate with its id; any other
 * item opens AssignmentActivityDate with its id, ids and discount.
 */
package com.lanrefen.rooms.Adapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentActivityDate;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.PrefeffedActivityDate;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

/**
 * 推荐的ViewHolder
 */

public class CountItemViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout linearLayout;
    private Context context;
    private TextView mYearContent, mTitle, mTermContent, mCapitalContent, mSignRecom, mSignDiscount;
    private View line;
    private ZWJsonInfoBeng zwJsonInfoBeng;

    public CountItemViewHolder(View itemView) {
        super(itemView);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.item_recom_layout_id);
        mYearContent = (TextView) itemView.findViewById(R.id.item_recom_year_content_text_id);
        mTitle = (TextView) itemView.findViewById(R.id.item_recom_title_text_id);
        mTermContent = (TextView) itemView.findViewById(R.id.item_recom_term_content_text_id);
        mCapitalContent = (TextView) itemView.findViewById(R.id.item_recom_capital_content_text_id);
        mSignRecom = (TextView) itemView.findViewById(R.id.item_recom_sign_recom_text_id);
        mSignDiscount = (TextView) itemView.findViewById(R.id.item_recom_sign_discount_text_id);
        //底部线
        line = itemView.findViewById(R.id.item_line_view_id);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // equals is called on the sign itself, so a null sign throws here, as it does in
                // render.
                if (zwJsonInfoBeng.getRecommendSignRecom().equals("优选")) {
                    Intent intent = new Intent(context, PrefeffedActivityDate.class);
                    intent.putExtra("id", zwJsonInfoBeng.getRecommendId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AssignmentActivityDate.class);
                    intent.putExtra("id", zwJsonInfoBeng.getRecommendId());
                    intent.putExtra("ids", zwJsonInfoBeng.getRecommendIds());
                    intent.putExtra("zhejia", zwJsonInfoBeng.getRecommendSignDiscount());
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * positionString "后" hides the bottom divider and any other value shows it, which a reused
     * holder needs in order to undo an earlier hide.
     */
    public void render(Context context, String positionString, ZWJsonInfoBeng zwJsonInfoBeng) {
        this.context = context;
        this.zwJsonInfoBeng = zwJsonInfoBeng;
        if (positionString.equals("后")) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        mYearContent.setText(zwJsonInfoBeng.getRecommendYearContent());
        mTitle.setText(zwJsonInfoBeng.getRecommendTitle());
        mTermContent.setText(zwJsonInfoBeng.getRecommendTermContent());
        mCapitalContent.setText(zwJsonInfoBeng.getRecommendCapitalContent());
        mSignRecom.setText(zwJsonInfoBeng.getRecommendSignRecom());
        // The discount is shown only for items signed "转让" and is removed from layout otherwise,
        // so a reused holder never keeps an earlier row's discount.
        if (zwJsonInfoBeng.getRecommendSignRecom().equals("转让")) {
            mSignDiscount.setText(zwJsonInfoBeng.getRecommendSignDiscount());
            mSignDiscount.setVisibility(View.VISIBLE);
        } else {
            mSignDiscount.setVisibility(View.GONE);
        }

    }

}
