/*
 * Serves as one Kotlin Function1 type for many callbacks: the id fixed at construction picks which
 * static handler invoke calls, after casting the input to that handler's parameter type. The
 * handler's return value is handed back unchanged as Object, and a wrongly typed input throws
 * ClassCastException. Id 0 runs the same handler that DeleteSubscriber passes by method reference.
 */
package com.welsafen.mobile;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter$RenameCallback;
import com.welsafen.mobile.directory.DirectoryListingPresenter;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPager$SyncSubscriber;
import com.welsafen.mobile.main.MasterViewPagerAdapter;
import com.welsafen.mobile.main.MasterViewPagerListener;
import com.welsafen.mobile.movecopy.MoveCopyFragment;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared Kotlin function whose behaviour is selected by the id passed at construction.
public final class SwitchKotlinFunction implements Function1 {
   /**
    * Read on every invoke; any id other than 0 to 20 reaches the default case.
    */
   public final int id;

   public SwitchKotlinFunction(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.id) {
      // Ids 0 to 2 expect a Boolean; id 0 logs the draft folder delete event only when it is true.
      case 0:
         return DeleteSubscriber.onDraftFolderChecked((Boolean)input);
      case 1:
         return ActionsStarter$RenameCallback.onResult((Boolean)input);
      case 2:
         return DirectoryListingPresenter.onResult((Boolean)input);
      case 3:
         return FragmentDirectory.configureLayoutManager((GridLayoutManager)input);
      case 4:
         return MasterViewPager.handleDirectory((FragmentDirectory)input);
      case 5:
         return MasterViewPager.updateDirectory((FragmentDirectory)input);
      case 6:
         return MasterViewPager.notifyListener((MasterViewPagerListener)input);
      case 7:
         return MasterViewPager.select((MasterViewPagerListener)input);
      case 8:
         return MasterViewPager.selectAll((MasterViewPagerListener)input);
      case 9:
         return MasterViewPager.refreshDirectory((FragmentDirectory)input);
      case 10:
         return MasterViewPager.updateAdapter((MasterViewPagerAdapter)input);
      case 11:
         return MasterViewPager.checkNetworkState((MasterViewPagerListener)input);
      case 12:
         // Id 12 expects Unit, so it fits a Kotlin callback that carries no data.
         return MasterViewPager.onEvent((Unit)input);
      case 13:
         return MasterViewPager$SyncSubscriber.notifyListener((MasterViewPagerListener)input);
      case 14:
         return MasterViewPager$SyncSubscriber.updateAdapter((MasterViewPagerAdapter)input);
      case 15:
         return MasterViewPager$SyncSubscriber.updateListener((MasterViewPagerListener)input);
      case 16:
         return MasterViewPager$SyncSubscriber.refreshListener((MasterViewPagerListener)input);
      case 17:
         // Returns a boxed Boolean, true when the String is null or has length 0.
         return TextUtils.isEmpty((String)input);
      case 18:
         return MoveCopyFragment.handleInput((String)input);
      case 19:
         return DownloadManagerHelper.handleError((Throwable)input);
      case 20:
         return DownloadManagerHelper.logError((Throwable)input);
      // Any other id, for example 21, casts the input to Map before the call.
      default:
         return dagger.internal.codegen.a_2.a((Map)input);
      }
   }
}
