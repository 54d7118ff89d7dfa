package app.toolbar.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Translation animation that takes an existing {@link ContextualToolbarSubMenu} subject and
 * performs a pixel defined translation by using the {@link ViewPropertyAnimatorCompat}.
 */
public final class SubmenuTranslationAnimation implements CompletableOnSubscribe {
  private final ContextualToolbarSubMenu submenuBar;
  private final int translateX;
  private final int translateY;
  private final long durationMs;
  /**
   * Fallback used when the constructor receives a null interpolator.
   */
  private Interpolator interpolator = new LinearInterpolator();

  /**
   * A null interpolator keeps the linear default; durationMs goes unchanged to setDuration().
   */
  public SubmenuTranslationAnimation(
      final ContextualToolbarSubMenu submenuBar,
      final int translateX, final int translateY,
      final long durationMs, final Interpolator interpolator) {
    this.submenuBar = submenuBar;
    this.translateX = translateX;
    this.translateY = translateY;
    this.durationMs = durationMs;

    if (interpolator != null) {
      this.interpolator = interpolator;
    }
  }

  /**
   * Starts the submenu translation.
   *
   * @param emitter completed when the animation ends.
   */
  @Override
  public void subscribe(CompletableEmitter emitter) throws Exception {
    // Animates to absolute translation values in pixels, not deltas. The emitter completes only
    // from the end action, never at start.
    ViewCompat.animate(submenuBar)
        .translationX(translateX)
        .translationY(translateY)
        .setDuration(durationMs)
        .setInterpolator(interpolator)
        .withEndAction(emitter::onComplete);
  }
}
