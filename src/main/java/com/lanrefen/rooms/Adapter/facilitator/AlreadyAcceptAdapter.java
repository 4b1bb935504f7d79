/*
 * Lists CheckOutBeng records, showing for each the name, deposit, expiry, a confirmation label and
 * a success or failure badge. The first image of each record is loaded through Glide and displayed
 * with rounded corners. Tapping a row opens CheckOutDetailDefeatActivity for that record's order
 * number. Rows are reused through the holder in the view tag, so every text, visibility, listener
 * and image target is set again on each bind.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.CheckOutDetailDefeatActivity;
import com.lanrefen.rooms.Beng.CheckOutBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;

import java.util.List;

public class AlreadyAcceptAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, kept by reference. getCount reads its size, so it must not be null.
     */
    private List<CheckOutBeng> list;

    public AlreadyAcceptAdapter(Context context, List<CheckOutBeng> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // Inflated with a null root; the list view attaches the returned row itself.
            convertView=View.inflate(context, R.layout.item_checkoutalready,null);
            holder =new ViewHolder();
            holder.cImageView=(ImageView) convertView.findViewById(R.id.checkout_already_iv);;
            holder.cNTextView=(TextView) convertView.findViewById(R.id.checkout_already_name);
            holder.cCTextView=(TextView) convertView.findViewById(R.id.checkout_already_cash);
            holder.cETextView=(TextView) convertView.findViewById(R.id.checkout_already_expire);
            holder.loserTv=(TextView) convertView.findViewById(R.id.loser_tv);
            holder.idLoser=(LinearLayout) convertView.findViewById(R.id.id_loser);
            holder.idAffirm=(TextView)convertView.findViewById(R.id.id_affirm);
            holder.clinearLayout=(LinearLayout) convertView.findViewById(R.id.checkout_already_ll);
            convertView.setTag(holder);
        }else {
            // A reused row already carries the holder stored when it was inflated.
            holder =(ViewHolder) convertView.getTag();
        }
        holder.cNTextView.setText(list.get(position).getF_rent_name());
        // The label, then the currency sign, then the deposit. For a deposit of 200 this shows the
        // label followed by "￥200".
        holder.cCTextView.setText("退押金："+"￥"+list.get(position).getF_order_deposit());
        // The expiry value is turned into a String and passed to DateUtils.timet, and the result
        // is shown after the label.
        holder.cETextView.setText("到期时间："+ DateUtils.timet(String.valueOf(list.get(position).getF_order_expire())));
        int loser=list.get(position).getF_action_result();
        int lqueren=list.get(position).getF_action_affirm();
        // Only 1 and 0 choose a label. Any other value leaves whatever text the reused row last
        // showed.
        if (list.get(position).getF_action_affirm()==1){
            holder.idAffirm.setText("已确认");
        }else if (list.get(position).getF_action_affirm()==0){
            holder.idAffirm.setText("未确认");
        }
        // A result of 1 gives the success text, the wj_btn_login1 background and a hidden
        // confirmation label. A result of 0 gives the failure text, wj_btn_login2 and a visible
        // label. Both branches set the visibility because a reused row may carry either state.
        if (list.get(position).getF_action_result()==1){
            holder.loserTv.setText("验收成功");
            holder.idLoser.setBackground(context.getResources().getDrawable(R.drawable.wj_btn_login1));
            holder.idAffirm.setVisibility(View.GONE);
        }else if (list.get(position).getF_action_result()==0){
            holder.loserTv.setText("验收失败");
            holder.idLoser.setBackground(context.getResources().getDrawable(R.drawable.wj_btn_login2));
            holder.idAffirm.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on every bind. It captures this call's final
        // position, so a reused row opens the current record's order, not an earlier one.
        holder.clinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId=list.get(position).getF_order_num();
                // Sent as the orderStay extra along with orderId. The started activity has to read
                // them under these same keys.
                String orderStay="已验收";
                  Intent intent=new Intent(context, CheckOutDetailDefeatActivity.class);
                  intent.putExtra("orderId",orderId);
                  intent.putExtra("orderStay",orderStay);
                  context.startActivity(intent);
            }
        });
        // Declared final so that the anonymous image target below can reach the holder.
        final ViewHolder finalHolder = holder;
        // get(0) requires each record to have at least one image entry. DiskCacheStrategy.ALL
        // caches both the source image and the transformed result.
        Glide.with(context)
                .load(list.get(position).getmListImage().get(0))
                .asBitmap()
                . diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.cImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The super call first shows the plain bitmap. It is then replaced by a
                        // rounded copy with a 10-pixel corner radius.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        finalHolder.cImageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
        return convertView;
    }
    static class ViewHolder{
        ImageView cImageView;
        TextView cNTextView;
        TextView cCTextView;
        TextView cETextView;
        TextView loserTv;
        LinearLayout idLoser;
        TextView idAffirm;
        LinearLayout clinearLayout;
    }
}
