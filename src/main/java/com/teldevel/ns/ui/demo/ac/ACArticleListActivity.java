/*
 * Fetches a paged list of articles for one fixed user from a Retrofit endpoint that returns HTML
 * inside a JSON-mapped AcResponse. It parses that HTML with Jsoup into Article objects and passes
 * each page to onDataFetched. Every outcome, whether an empty body, a parsed page or a network
 * failure, ends the pull-to-refresh indicator for page 1 and the load-more indicator for any other
 * page. Tapping an article opens ACPicturesActivity with the article URL, and the menu offers a
 * photo picker whose result path is shown in a dialog.
 */
package com.teldevel.ns.ui.demo.ac;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.beans.AcResponse;
import com.teldevel.ns.beans.Article;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.ui.demo.ArticleListActivity;
import com.teldevel.ns.utils.CheatSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Title(title = "AC囧图动图", rightIconRes = R.drawable.ic_book_white_24dp)
public class ACArticleListActivity extends ArticleListActivity {
    /**
     * Created lazily on the first fetchData call, then reused for every later page.
     */
    AcApi api;

    @Override
    protected int getPageType() {
        // Type 0. ACPicturesActivity uses 1.
        return 0;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        snack("演示include_title_toolbar");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Replaces the menu entirely with this screen's own menu and always shows it.
        getMenuInflater().inflate(R.menu.menu_acarticlelist, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_pickimage:
                // The picker calls back with the chosen file. The dialog only displays its
                // absolute path, and both buttons only show a snack.
                pick(new BasePickPhotoActivity.OnPickPhotoListener() {
                    @Override
                    public void onPickPhoto(File file) {
                        new AlertDialog.Builder(act)
                                .setTitle("所选照片路径")
                                .setMessage(file.getAbsolutePath())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        snack("点击了确定");
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        snack("点击了取消");
                                    }
                                })
                                .create().show();
                    }
                });
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void fetchData(final int page) {
        // Built on first use rather than at creation, and created with the activity and the base
        // URL declared on AcApi.
        if (api == null) {
            api = Apis.getAuthedApi(act, AcApi.class, AcApi.BASE_URL);
        }
        // If the requested page equals the current pageIndex and is above 1, no request is made
        // and only the refresh indicator is ended. A request for page 1 always goes through.
        if (pageIndex == page && pageIndex > 1) {
            rv.refreshComplete();
        } else {
            // The user id is fixed here. The page number is sent as the pageNo query parameter.
            api.getUserArticleList2("2648570", page)
                    .enqueue(new Callback<AcResponse>() {
                        @Override
                        public void onResponse(Call<AcResponse> call, Response<AcResponse> response) {
                            AcResponse acResponse = response.body();
                            // A missing body, for example from a non-2xx response, ends the
                            // matching indicator and leaves the list unchanged.
                            if (acResponse == null) {
                                if (page == 1) {
                                    rv.refreshComplete();
                                } else {
                                    rv.loadMoreComplete();
                                }
                                return;
                            }
                            String html = acResponse.getData().getHtml();
                            // The returned HTML is a fragment, so it is wrapped in an html tag
                            // before Jsoup parses it.
                            Document doc = Jsoup.parse("<html>" + html + "</html>");
                            // Only anchors with the title class are read. Each one gives an
                            // article title and a relative link.
                            Elements aTagList = doc.select("a.title");
                            List<Article> articleList = new ArrayList<>();
                            for (Element element : aTagList) {
                                String title = element.text();
                                if (title.contains("") || title.toUpperCase().contains("GIF图")) {
                                    Article art = new Article();
                                    art.setTitle(element.text());
                                    // The href is relative, so the site host is put in front to
                                    // build the full article URL.
                                    art.setUrl("http://www.acfun.tv" + element.attr("href"));
                                    articleList.add(art);
                                }
                            }
                            // The list is handed on before the indicator is ended, so the new rows
                            // are already added when the spinner stops.
                            onDataFetched(page, articleList);
                            if (page == 1) {
                                rv.refreshComplete();
                            } else {
                                rv.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onFailure(Call<AcResponse> call, Throwable t) {
                            // A failure shows the error message and ends the indicator.
                            snack(t.getMessage());
                            if (page == 1) {
                                rv.refreshComplete();
                            } else {
                                rv.loadMoreComplete();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onItemClick(Article item, int p) {
        // The article URL is put into the intent by CheatSheet.putIntentExtra.
        startActivity(CheatSheet.putIntentExtra(new Intent(act, ACPicturesActivity.class), item.getUrl()));
    }

}
