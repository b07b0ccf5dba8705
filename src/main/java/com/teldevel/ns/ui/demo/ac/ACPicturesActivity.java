/*
 * Downloads one article page given by url and turns it into pictures with optional captions for
 * PictureListActivity. Jsoup fetches and parses the page on an io thread. Each list item that
 * holds an img becomes a PicWithTxt, and a span in the next item becomes its caption. The items
 * are gathered into one list, stamped with this page's type and id on the main thread, and handed
 * to onDataFecthed as page 1. Load-more is disabled, so the whole article arrives in that single
 * page.
 */
package com.teldevel.ns.ui.demo.ac;

import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.PicWithTxt;
import com.teldevel.ns.ui.demo.PictureListActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.ExceptionLog;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Title(title = "AC动图囧图", rightText = "右键演示")
public class ACPicturesActivity extends PictureListActivity {
    @CheatSheet.HardQuestion(questionNo = 0)
    protected String url;

    @Override
    public void onRightClick() {
        super.onRightClick();
        snack("演示了使用include_title时的右键按键");
    }

    @Override
    protected int getPageType() {
        // Type 1. ACArticleListActivity uses 0.
        return 1;
    }

    @Override
    protected String getPageId() {
        return url;
    }

    @Override
    protected void fetchData(final int page) {
        // Only a first load or a refresh fetches anything. Any later page is ignored, which
        // matches enableLoadMore returning false.
        if (page <= 1) {
            CheatSheet.writeAnswers(act);
            Observable.just(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<String, Observable<PicWithTxt>>() {
                        @Override
                        public Observable<PicWithTxt> call(String url) {
                            Observable<PicWithTxt> observable = null;
                            try {
                                // A blocking download with a 5000 ms timeout. It runs on the io
                                // scheduler chosen above.
                                Document doc = Jsoup.parse(new URL(url), 5000);
                                Elements ols = doc.select("ol");
                                // Only the first ordered list on the page is read. A page with no
                                // ol produces no pictures.
                                if (ols.size() != 0) {
                                    Elements imgs = ols.first().select("li");
                                    List<PicWithTxt> ptList = new ArrayList<>();
                                    PicWithTxt pt;
                                    Elements img, span;
                                    int size = imgs.size();
                                    for (int i = 0; i < size; i++) {
                                        img = imgs.get(i).select("img");
                                        // Items without an img are skipped unless a picture before
                                        // them used them as its caption.
                                        if (img.size() > 0) {
                                            pt = new PicWithTxt();
                                            pt.setPic(img.attr("src"));
                                            ptList.add(pt);
                                            // a following item with a span holds this picture's caption
                                            if (i + 1 < size) {
                                                span = imgs.get(i + 1).select("span");
                                                if (span.size() > 0) {
                                                    pt.setText(span.text());
                                                    // Skips the caption item, so it is not checked again
                                                    // as a picture. For example, items [img A, span "x",
                                                    // img B, img C] give A with caption "x", then B and
                                                    // C with no caption.
                                                    i++;
                                                }
                                            }
                                        }
                                    }
                                    // The pictures are emitted one by one, and toList below
                                    // collects them back into a single list.
                                    observable = Observable.from(ptList);
                                }
                            } catch (IOException e) {
                                // A download or parse failure is passed to
                                // ExceptionLog.dealException.
                                ExceptionLog.dealException(act, e);
                            }
                            return observable;
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<List<PicWithTxt>>() {
                        @Override
                        public void call(List<PicWithTxt> data) {
                            // Runs on the main thread before subscribe. It tags every picture with
                            // type 1 and this article's url as the page id.
                            for (PicWithTxt pt : data) {
                                pt.setPageType(getPageType());
                                pt.setPageId(getPageId());
                            }
                        }
                    })
                    .subscribe(new Action1<List<PicWithTxt>>() {
                        @Override
                        public void call(List<PicWithTxt> strings) {
                            // Always delivered as the page number passed in. Because of the guard
                            // above, that is page 1 or lower, which is not 1 only if a subclass
                            // calls fetchData with 0 or less.
                            onDataFecthed(page, strings);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any error in the chain is shown as a snack, and the list is left as
                            // it was.
                            snack(throwable.getMessage());
                        }
                    });
        }
    }

    @Override
    protected boolean enableLoadMore() {
        // Turns off load-more in the grid and blocks onLoadMore in PictureListActivity.
        return false;
    }

}
