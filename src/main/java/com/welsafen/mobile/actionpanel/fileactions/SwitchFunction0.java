package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.preview.ImagePagerViewController;

import kotlin.jvm.functions.Function0;

// Opens a link file through the receiver selected by caseIndex.
public final class SwitchFunction0 implements Function0 {
   public final int caseIndex;
   public final Object receiver;
   public final FileRow row;
   public final String path;

   public SwitchFunction0(Object receiver, FileRow row, String path, int caseIndex) {
      this.caseIndex = caseIndex;
      this.receiver = receiver;
      this.row = row;
      this.path = path;
   }

   @Override
   public final Object invoke() {
      // receiver must match the index: 0 an ActionsStarter, 1 a FragmentActivity, any other an
      // ImagePagerViewController; a mismatch throws ClassCastException.
      switch (caseIndex) {
         case 0:
            return FileOpener.openLinkFileAction(((ActionsStarter) receiver).requireActivity(), row, path);
         case 1:
            return FileOpener.openLinkFileAction((androidx.fragment.app.FragmentActivity) receiver, row, path);
         default:
            return ImagePagerViewController.openLinkFile((ImagePagerViewController) receiver, row, path);
      }
   }
}
