/*
 * Shows match result content in an X5WebView and offers sharing from the title bar's right icon.
 * onCreate reads the intent. When a "type" extra is present, the share area is hidden and the
 * "url" extra is loaded as an address. Otherwise the title and share data are read, and "url" is
 * treated as HTML whose images changeImgWidth stretches to full width before loading.
 * ButterKnife.bind must run before initView, which uses the bound web view. onDestroy empties
 * Glide's memory cache and, on a separate thread, its disk cache.
 */
package com.teldevel.ns.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.share.ShareFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.main.MJavascriptInterface;
import com.teldevel.ns.ui.main.X5WebView;
import com.teldevel.ns.utils.StringUtils;
import com.umeng.socialize.media.UMImage;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Layout(R.layout.act_match_result)
@Title(rightIconRes = R.drawable.icon_share)
public class MatchResultActivity extends BaseActivity {
    @Bind(R.id.wv_match_result)
    X5WebView wvMatchResult;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.vgBack)
    LinearLayout vgBack;
    @Bind(R.id.vgRight)
    LinearLayout vgRight;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    private String matchName;
    private long matchId,groupId;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Whether the "type" extra is present, whatever its value, picks between plain page mode
        // and shareable HTML mode; initView checks the same extra.
        if(getIntent().getStringExtra("type")!=null){
            vgRight.setVisibility(View.INVISIBLE);
        }else{
            vgRight.setVisibility(View.VISIBLE);
            matchName=getIntent().getStringExtra("matchName");
            name=getIntent().getStringExtra("name");
            // A missing id defaults to 0, and that 0 then appears as-is in the share link.
            matchId=getIntent().getLongExtra("matchId",0L);
            groupId=getIntent().getLongExtra("groupId",0L);
            tvTitle.setText(matchName);
        }



        initView();
    }

    @Override
    protected void onDestroy() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(MatchResultActivity.this).clearDiskCache();//清理磁盘缓存 需要在子线程中执行
            }

        }).start();

        Glide.get(this).clearMemory();//清理内存缓存  可以在UI主线程中进行






        super.onDestroy();


    }

    private void initView() {
        // With no "url" extra nothing is configured or loaded, so the web view stays blank.
        String url=getIntent().getStringExtra("url");
        if(url!=null){
            wvMatchResult.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wvMatchResult.getSettings().setAppCacheEnabled(false);
            wvMatchResult.getSettings().setDatabaseEnabled(true);
            wvMatchResult.getSettings().setDomStorageEnabled(true);
            if(getIntent().getStringExtra("type")!=null) {
                wvMatchResult.loadUrl(url);
            }else{
                // With a null base URL, relative links and image paths in the HTML resolve against
                // about:blank.
                String newHtmlString=changeImgWidth(url);
                wvMatchResult.loadDataWithBaseURL(null, newHtmlString, "text/html", "UTF-8", null);
            }
            // Page JavaScript reaches this object as "imagelistener". In both modes the image URL
            // list is extracted from the same "url" string.
            wvMatchResult.addJavascriptInterface(new MJavascriptInterface(this, StringUtils.returnImageUrlsFromHtml(url)), "imagelistener");

        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        ShareFragment shareFragment = new ShareFragment();

        // One drawable serves as both the shared image and its own thumbnail.
        UMImage imageUrl = new UMImage(this, R.drawable.icon_nine);

        imageUrl.setThumb(imageUrl);  //缩略图
        // name is read only in onCreate's branch without "type", which is also the only case where
        // the share icon is visible. If name is neither "match" nor "group", setData is skipped
        // but the fragment is still shown. Example: name "group" with groupId 12 shares a link
        // ending in groupId=12&os=ios.
        if(name.equals("match")){
            shareFragment.setData(this, imageUrl, "https://share.sports.example/#/introduction?type=7&matchId="+matchId+"&os=ios", "赛程赛果-示例体育", matchName);
        }else if(name.equals("group")){
            shareFragment.setData(this, imageUrl, "https://share.sports.example/#/introduction?type=7&groupId="+groupId+"&os=ios", "赛程赛果-示例体育", matchName);
        }


        shareFragment.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        finish();
    }
    /**
     * 重置webview中img标签的图片大小
     * @param htmlContent
     * @return
     */
    public static  String changeImgWidth(String htmlContent){

        // Jsoup.parse wraps a fragment in html, head and body elements, so the returned string is
        // a full document even when the input is a bare snippet.
        Document doc_Dis = Jsoup.parse(htmlContent);

        Elements ele_Img = doc_Dis.getElementsByTag("img");

        if(ele_Img.size() != 0){

            for(Element element : ele_Img){

                // This replaces any existing style on the tag. For example, <img src="a.png"
                // style="height:10px"> becomes <img src="a.png" style="width:100%">, which scales
                // the image to the web view's width.
                element.attr("style","width:100%");
            }
        }
        String  newHtmlContent = doc_Dis.toString();

        return newHtmlContent;
    }

    /**
     * The generated binder attaches this to the back container through a debounced listener;
     * onBackClick also finishes the activity.
     */
    @OnClick(R.id.vgBack)
    public void onViewClicked() {
        finish();
    }
}
