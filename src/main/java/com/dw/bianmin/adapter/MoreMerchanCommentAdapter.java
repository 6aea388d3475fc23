/*
 * Shows merchant comments as list rows, each with the user's avatar, name, star rating, text and a
 * nested grid of the comment's images. The grid is fed by a new CommentAdapter built for the row.
 * putInitData must supply the inflater and activity, and putCommentDatalist the list, before the
 * list view asks for rows, because getView uses the inflater without a null check. Tapping either
 * the show-all link or any image in the grid opens the image detail screen for the whole comment
 * through UIHelper.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.goodsOrder.MoreMerchantCommentActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDataImage;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class MoreMerchanCommentAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<RequestMerchantCommentDatalist> commentDatalist = new ArrayList<>();
    private MoreMerchantCommentActivity moreMerchantCommentActivity;
    /**
     * Rebuilt on every getView call, so it only ever refers to the adapter of the most recently
     * drawn row.
     */
    private CommentAdapter commentAdapter;
    private int count =-1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing from a
        // previously shown row can carry over into this one.
        convertView = layoutInflater.inflate(R.layout.item_pinglun_list,null);
        ImageView imUesrHead = (ImageView)convertView.findViewById(R.id.im_user_heat);//头像
        TextView tvUserName = (TextView)convertView.findViewById(R.id.tv_uesr_name);//名字
        RatingBar rbUserStart= (RatingBar)convertView.findViewById(R.id.ratingBar_uesr_comment_);//星
        View allCommentImage = convertView.findViewById(R.id.tv_show_allComment_image);//用户评论的图片是否大于 为4或 大于4
        TextView tvUserCommentData = (TextView)convertView.findViewById(R.id.tv_user_comment_data);//用户评论数据
        CustomViewGridView customGridView = (CustomViewGridView)convertView.findViewById(R.id.lv_pinglun_item);//评论的图片 listview

        // Each row gets its own image adapter, so the nested grids never share data.
        commentAdapter = new CommentAdapter();

        // When the list is null or empty nothing is bound, and the row keeps its layout defaults.
        if(commentDatalist != null && commentDatalist.size() !=0 && commentDatalist.size() >= position) {
            final RequestMerchantCommentDatalist merchantCommentData = commentDatalist.get(position);
            List<RequestMerchantCommentDataImage> commentImageListUrl = merchantCommentData.getImages();
            commentAdapter.putData(layoutInflater,moreMerchantCommentActivity,commentImageListUrl);

            // The show-all link depends only on the image count. For example, 3 images hide it and
            // 4 or more show it.
            if(commentImageListUrl != null && commentImageListUrl.size() >= 4) {
                allCommentImage.setVisibility(View.VISIBLE);
            }else{
                allCommentImage.setVisibility(View.GONE);
            }
            // The listener captures this row's final comment object, so each row opens its own
            // comment rather than the last one bound.
            allCommentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showImageGoodDetailComment(moreMerchantCommentActivity,merchantCommentData);
                }
            });
            customGridView.setAdapter(commentAdapter);
            // The tapped image's position is ignored. Every image in the grid opens the same
            // detail screen with the whole comment.
            customGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    //点击照片的跳出评论图片的详细
                   UIHelper.showImageGoodDetailComment(moreMerchantCommentActivity,merchantCommentData);
                }
            });
            /**头像*/
            String userHeadUrl = merchantCommentData.getAvatarUrl();
            // Null fields are simply skipped. The row was freshly inflated, so it then shows the
            // layout defaults and never another comment's values.
            if(userHeadUrl != null) {
                UilDownloaderImage.downLoaderImage20DP(moreMerchantCommentActivity,userHeadUrl,imUesrHead);
            }
            String username = merchantCommentData.getUserName();
            if(username != null){
                tvUserName.setText(username);
            }
            int star = merchantCommentData.getStar();

            // The integer star count becomes a float rating, so 4 shows as 4.0 stars.
            rbUserStart.setRating(Float.valueOf(star));

            String content = merchantCommentData.getContent();
            if(content != null) {
                tvUserCommentData.setText(content);
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which matches the null guard in getView.
        return commentDatalist !=null? commentDatalist.size():0;
    }
    @Override
    public Object getItem(int position) {
        // Rows are reached only by position in getView, so no item object or stable id is
        // provided.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**用于传递数据*/
    public void putInitData(LayoutInflater layoutInflater, MoreMerchantCommentActivity moreMerchantCommentActivity) {
        this.layoutInflater=layoutInflater;
        this.moreMerchantCommentActivity=moreMerchantCommentActivity;
    }
    /**
     * Stores the caller's list reference as is. It does not notify the view, so the list is only
     * redrawn when the caller triggers a refresh.
     */
    public void putCommentDatalist(List<RequestMerchantCommentDatalist> commentDatalist){
        this.commentDatalist = commentDatalist;
    }
}
