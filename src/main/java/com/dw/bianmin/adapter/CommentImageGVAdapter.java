/*
 * Feeds a grid of picked comment photos followed by one trailing tile. The inflater, activity and
 * photo list come from putInitData, which must run before the grid asks for views. getCount and
 * getView both read the shared photo list, so a list swapped in by putImageUrlList changes what
 * later calls return.
 */
package com.dw.bianmin.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.goodsOrder.OrderCommentActivity;
import com.dw.bianmin.utils.ImageUtils;
import com.dw.bianmin.utils.PhotoInfo;
import com.dw.bianmin.utils.SetViewUtils;

import java.util.List;

public class CommentImageGVAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private OrderCommentActivity orderCommentActivity;
	private List<PhotoInfo> commentImageURLList;

	@Override
	public int getCount() {
		/* 末尾额外一项用于添加图片 */
		int sum = 1;
		// One cell per photo plus the trailing tile: three photos give 4, and a null or empty list
		// gives 1, just the tile.
		return commentImageURLList!=null && commentImageURLList.size()!=0 ? commentImageURLList.size() + sum : sum;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both layouts are inflated and sized on each call, then only one is returned; the view
		// passed in for reuse is ignored.
		final View layoutImage = layoutInflater.inflate(R.layout.item_comment_image,
				null);
		final View layoutLast = layoutInflater.inflate(R.layout.item_comment_last,
				null);
		ImageView imComment = (ImageView) layoutImage.findViewById(R.id.im_comment);
		SetViewUtils setViewUtils = new SetViewUtils(orderCommentActivity);
		View layoutComment = layoutLast.findViewById(R.id.layout_comment);
		
		setViewUtils.setImageComment4(imComment);
		setViewUtils.setImageComment4(layoutComment);
		
		if (commentImageURLList != null && commentImageURLList.size() != 0) {
			// Positions below the list size are photos. With two photos, positions 0 and 1 show
			// images and position 2 gets the trailing tile.
			if (commentImageURLList.size() > position) {
				String sdCardUrlImage = commentImageURLList.get(position).getPath_absolute();
				// If the path is null or no bitmap can be decoded, the photo cell keeps whatever
				// image its layout defines.
				if (sdCardUrlImage!=null) {
					Bitmap bitmap = ImageUtils.getLoacalBitmap(sdCardUrlImage);
					if (bitmap != null) {
						imComment.setImageBitmap(bitmap);
					}
				}
				return layoutImage;
			} else {
				return layoutLast;
			}
		} else {
			return layoutLast;
		}
	}

	public void putInitData(LayoutInflater layoutInflater,
			OrderCommentActivity orderCommentActivity,
			List<PhotoInfo> commentImageURLList) {
		this.layoutInflater = layoutInflater;
		this.orderCommentActivity = orderCommentActivity;
		this.commentImageURLList = commentImageURLList;
	}

	public void putImageUrlList(List<PhotoInfo> commentImageURLList) {
		this.commentImageURLList = commentImageURLList;
	}

}
