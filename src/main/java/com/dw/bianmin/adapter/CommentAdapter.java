/*
 * Shows up to four comment images in a grid. putData provides the inflater, the context and the
 * image list. getView inflates a cell, sizes its ImageView through SetViewUtils, then loads the
 * image's origin URL into it.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDataImage;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private Context context;
	//******服务器数据******
	private List<RequestMerchantCommentDataImage> usetCommentImageListUrl = new ArrayList<>();
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        View view = layoutInflater.inflate(R.layout.item_comment_gridview, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.im_comment_item);
		//设置高度
		SetViewUtils setViewUtils = new SetViewUtils(context);
        setViewUtils.setCommrntImage(imageView);
		RequestMerchantCommentDataImage imageData = usetCommentImageListUrl.get(position);
        UilDownloaderImage.
				downLoaderImageNoDisplayer(imageData.getOriginUrl(),imageView);

		return view;
	}

	@Override
	public int getCount() {
		// The count is capped at four. For example, six images give 4 cells, two give 2 and a null
		// list gives 0, so only the first four images are ever shown.
		return usetCommentImageListUrl==null?0:usetCommentImageListUrl.size()<4?usetCommentImageListUrl.size():4;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	public void  putData(LayoutInflater layoutInflater, Context context, List<RequestMerchantCommentDataImage> usetCommentImageListUrl ) {
		// Stores the caller's list itself; the cap in getCount applies whatever its size.
		this.usetCommentImageListUrl = usetCommentImageListUrl ;
		this.layoutInflater = layoutInflater;
		this.context = context;
	}

}
