/*
 * Declares an annotation store contract on top of AnnotationProvider. It re-declares the
 * provider's page-level add, remove, query, move, z-index, review and reply operations. It adds a
 * two-way lookup between annotations and string identifiers, plus a listener for comment creation
 * and deletion. Most data operations come in pairs: a blocking method and an RxJava counterpart
 * with an Async suffix that returns a Completable, Single, Maybe or Observable instead of a value.
 */
package app.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import annotations.generator.AnnotationRenderingStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import review.AnnotationState;
import review.ReviewSummary;

public interface AnnotationManager extends AnnotationProvider {
  /**
   * The two change kinds that a NonAnnotationChangeListener can receive.
   */
  enum CommentChangeType {
    COMMENT_CREATED,
    COMMENT_DELETED
  }

  /**
   * Registered through addNonAnnotationChangeListener; its single method takes a
   * CommentChangeType.
   */
  interface NonAnnotationChangeListener {
    void onNonAnnotationChange(CommentChangeType change);
  }


  /**
   * IllegalStateException is unchecked, so this throws clause documents the failure rather than
   * forcing callers to handle it. getAnnotationForIdentifier is the reverse lookup from an
   * identifier string.
   */
  String getIdentifierForAnnotation(Annotation annotation) throws IllegalStateException;
  Annotation getAnnotationForIdentifier(String identifier);
  void addNonAnnotationChangeListener(NonAnnotationChangeListener listener);

  @Override
  void addAnnotationToPage(Annotation annotation, int pageIndex);
  @Override
  void removeAnnotationFromPage(Annotation annotation);
  /**
   * Two overloads filter by the annotation types in an EnumSet, and the second also takes a
   * pageFrom and pageTo range. Each has an Async form that returns an Observable.
   */
  @Override
  List getAllAnnotationsOfType(EnumSet types);
  @Override
  List getAllAnnotationsOfType(EnumSet types, int pageFrom, int pageTo);
  @Override
  List getAnnotations(Collection pageIndexes);
  @Override
  List getAnnotations(int pageIndex);
  @Override
  boolean hasUnsavedChanges();
  @Override
  List getReviewHistory(Annotation annotation);
  @Override
  Single getReviewHistoryAsync(Annotation annotation);
  /**
   * Three move overloads: the first takes three ints, the second an annotation and a page index,
   * and the third an annotation and an AnnotationZIndexMove. Each has an Async form with the same
   * parameters that returns a Completable.
   */
  @Override
  void moveAnnotation(int pageIndex, int fromPageIndex, int toPageIndex);
  @Override
  void moveAnnotation(Annotation annotation, int pageIndex);
  @Override
  void moveAnnotation(Annotation annotation, AnnotationZIndexMove zIndexMove);
  @Override
  Completable moveAnnotationAsync(int pageIndex, int fromPageIndex, int toPageIndex);
  @Override
  Completable moveAnnotationAsync(Annotation annotation, int pageIndex);
  @Override
  Completable moveAnnotationAsync(Annotation annotation, AnnotationZIndexMove zIndexMove);

  @Override
  Maybe getAnnotationAsync(int pageIndex, int index);
  @Override
  Annotation getAnnotation(int pageIndex, int index);
  /**
   * Both review summary forms take a userId string along with the annotation, unlike
   * getReviewHistory.
   */
  @Override
  ReviewSummary getReviewSummary(Annotation annotation, String userId);
  @Override
  Maybe getReviewSummaryAsync(Annotation annotation, String userId);
  @Override
  void appendAnnotationState(Annotation annotation, AnnotationState annotationState);
  @Override
  Completable appendAnnotationStateAsync(Annotation annotation, AnnotationState annotationState);
  @Override
  int getZIndex(Annotation annotation);
  @Override
  Single getZIndexAsync(Annotation annotation);




  @Override
  Observable getAllAnnotationsOfTypeAsync(EnumSet types, int pageFrom, int pageTo);
  @Override
  Observable getAllAnnotationsOfTypeAsync(EnumSet types);
  @Override
  Single createAnnotationFromInstantJsonAsync(String json);
  @Override
  Annotation createAnnotationFromInstantJson(String json);
  @Override
  List getAnnotationReplies(Annotation annotation);
  @Override
  Single getAnnotationRepliesAsync(Annotation annotation);
  @Override
  List getFlattenedAnnotationReplies(Annotation annotation);
  @Override
  Single getFlattenedAnnotationRepliesAsync(Annotation annotation);
  @Override
  Observable getAnnotationsAsync(Collection pageIndexes);
  @Override
  Observable getAnnotationsAsync(int pageIndex);
  /**
   * The one-argument overload leaves out shouldRedrawExistingAnnotations; removal takes the same
   * generator object.
   */
  @Override
  void addAppearanceStreamGenerator(AnnotationRenderingStrategy generator, boolean shouldRedrawExistingAnnotations);
  @Override
  void addAppearanceStreamGenerator(AnnotationRenderingStrategy generator);
  @Override
  void removeAppearanceStreamGenerator(AnnotationRenderingStrategy generator);
  @Override
  void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener);
  @Override
  void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener);
  /**
   * Overload without a page index, next to the pageIndex form declared above; both have Async
   * variants that return a Completable.
   */
  @Override
  void addAnnotationToPage(Annotation annotation);
  @Override
  Completable addAnnotationToPageAsync(Annotation annotation);
  @Override
  Completable addAnnotationToPageAsync(Annotation annotation, int pageIndex);
  @Override
  Completable removeAnnotationFromPageAsync(Annotation annotation);
}
