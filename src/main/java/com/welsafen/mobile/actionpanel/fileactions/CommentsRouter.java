/*
 * Opens the comments screen for a row and picks the rows sent along with it. For an image row
 * these are all images among the displayed rows, in displayed order; for any other row, a list of
 * that row alone. The Observable chain runs on the calling thread, since no scheduler is set.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.routing.PreviewNavigator;
import com.welsafen.mobile.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class CommentsRouter implements CommentsNavigator {

    @Override
    public void toComments(FileRow toComment, ArrayList<FileRow> displayedFileRows, Fragment fragment, Context context) {
        Observable.just(toComment)
                .flatMap(new Func1<FileRow, Observable<? extends List<FileRow>>>() {
                    @Override
                    public Observable<? extends List<FileRow>> call(FileRow row) {
                        // Example: displayed [a.jpg, b.pdf, c.png] and a picked image give [a.jpg,
                        // c.png]; picking b.pdf gives [b.pdf].
                        if (row.isImage()) {
                            return Observable.from(displayedFileRows)
                                    .filter(new Func1<FileRow, Boolean>() {
                                        @Override
                                        public Boolean call(FileRow row) {
                                            return row.isImage();
                                        }
                                    })
                                    .toList();
                        } else {
                            return Observable.just(ListUtils.just(row));
                        }
                    }
                }).map(new Func1<List<FileRow>, ArrayList<FileRow>>() {
                    @Override
                    public ArrayList<FileRow> call(List<FileRow> fileRows) {
                        // The subscriber takes an ArrayList, so the List from either branch is
                        // copied into one.
                        return new ArrayList<>(fileRows);
                    }
                }).subscribe(new Action1<ArrayList<FileRow>>() {
                    @Override
                    public void call(ArrayList<FileRow> imageRows) {
                        PreviewNavigator.toComments(context, toComment, fragment, imageRows);
                    }
                });
    }
}
