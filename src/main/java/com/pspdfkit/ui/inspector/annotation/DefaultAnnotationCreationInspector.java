/*
 * Connects an annotation creation controller to a property inspector so that the inspector shows
 * views for the active tool, and lets the user edit measurement settings (name, scale, precision)
 * in a separate settings panel. Binding creates a view factory from the controller and registers a
 * creation-mode listener; mode changes rebuild the views, and leaving creation mode cancels the
 * inspector. Measurement edits go into a cached working copy marked dirty, and only the close
 * button writes it to MeasurementPreferences, while cancel, back and mode changes drop it by
 * reloading the stored defaults. Bind before showing the inspector, because the content paths
 * cancel when no controller or factory is present.
 */
package com.pspdfkit.ui.inspector.annotation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.internal.AnnotationInspectorFactory;
import com.pspdfkit.internal.AnnotationToolTitles;
import com.pspdfkit.internal.InspectorPreviewDivider;
import com.pspdfkit.internal.MeasurementPreferences;
import com.pspdfkit.internal.MeasurementTools;
import com.pspdfkit.ui.inspector.InspectorButtonCallbacks;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayoutController;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView;
import com.pspdfkit.ui.inspector.views.ScalePickerInspectorView;

import app.ui.editing.AnnotationCreationController;
import editing.AnnotationTool;
import listeners.AnnotationListeners;
import app.measurement.MeasurementDefaults;
import app.measurement.MeasurementScale;
import app.measurement.Precision;

import java.util.ArrayList;
import java.util.List;

/**
 * A default implementation of the {@link AnnotationCreationInspector} that defines the logic to display the inspector.
 */
public final class DefaultAnnotationCreationInspector extends AbstractPropertyInspectorController
        implements AnnotationCreationInspector, InspectorButtonCallbacks {

    /**
     * Null until bindAnnotationCreationController runs and again after unbind; isBoundToController
     * reports exactly this.
     */
    @Nullable
    private AnnotationCreationController controller;

    @NonNull
    private final PropertyInspector.ItemDecoration previewDivider;

    /**
     * Created anew on each bind from the bound controller and cleared on unbind, so inspector
     * views can only be built while bound.
     */
    @Nullable
    private AnnotationInspectorFactory annotationInspectorFactory;

    /**
     * Working copy of the measurement settings being edited; it may be null when nothing is
     * stored, and then the update helpers fall back to the defaults their listener was created
     * with.
     */
    @Nullable
    private MeasurementDefaults measurementValueConfiguration = MeasurementPreferences.getDefaults();
    /**
     * Set only when an edit produces a configuration that is not equalsAll to the working copy;
     * onCloseButtonClicked persists only while this is true.
     */
    private boolean configDirty = false;
    /**
     * Handles property inspectors when the annotation creation mode changes.
     */
    private final AnnotationListeners.AnnotationCreationModeListener onAnnotationCreationModeChangeListener = new AnnotationListeners.AnnotationCreationModeListener() {

        @Override
        public void onEnterAnnotationCreationMode(@NonNull AnnotationCreationController controller) {
            // Entering creation mode discards any unsaved measurement edits by reloading the
            // stored defaults.
            resetMeasurementConfigCache();
        }

        @Override
        public void onChangeAnnotationCreationMode(@NonNull AnnotationCreationController controller) {
            // Switching tool or variant both drops unsaved edits and rebuilds the views for the
            // new tool.
            resetMeasurementConfigCache();
            applyControllerChanges();
        }

        @Override
        public void onExitAnnotationCreationMode(@NonNull AnnotationCreationController controller) {
            // cancel closes the inspector and also resets the measurement cache.
            cancel();
        }
    };

    /**
     * Default constructor.
     * Note that you need to call {@link #bindAnnotationCreationController(AnnotationCreationController)}
     * when you want to bind this inspector controller to a specific controller.
     *
     * @param context      The context.
     * @param parentLayout The property inspector coordinator layout containing this inspector.
     */
    public DefaultAnnotationCreationInspector(@NonNull final Context context, @NonNull PropertyInspectorCoordinatorLayoutController parentLayout) {
        super(context, parentLayout);
        getPropertyInspector().setId(R.id.pspdf__annotation_creation_inspector);
        // Created once and added again on each content rebuild.
        previewDivider = new InspectorPreviewDivider(context);
    }

    /**
     * Rebuilds the content for the active tool and variant; every case with nothing to show,
     * including a hidden inspector, ends in cancel.
     */
    private void applyControllerChanges() {
        if (isAnnotationInspectorVisible()) {
            if (controller == null || controller.getActiveAnnotationTool() == null ||
                    controller.getActiveAnnotationToolVariant() == null || annotationInspectorFactory == null) {
                cancel();
                return;
            }
            // The scale calibration tool never gets an inspector here; the inspector is closed
            // instead.
            if (controller.getActiveAnnotationTool() == AnnotationTool.MEASUREMENT_SCALE_CALIBRATION) {
                cancel();
                return;
            }

            final List<PropertyInspectorView> contentViewControllers = annotationInspectorFactory
                    .createInspectorViews(controller.getActiveAnnotationTool(), controller.getActiveAnnotationToolVariant());

            // An empty list means the factory has no views for this tool, so the inspector is
            // closed rather than shown empty.
            if (contentViewControllers.isEmpty()) {
                cancel();
                return;
            }
            final PropertyInspector propertyInspector = getPropertyInspector();
            propertyInspector.addItemDecoration(previewDivider);
            propertyInspector.setInspectorViews(contentViewControllers, true);
            propertyInspector.setTitle(AnnotationToolTitles.getTitle(controller.getActiveAnnotationTool()));
        } else {
            cancel();
        }
    }

    /**
     * When stored defaults exist, one combined configuration view reports straight to
     * onConfigurationUpdated; otherwise name, scale and precision pickers are seeded from
     * MeasurementDefaults.defaultConfiguration() and shown in that order, routing changes through
     * updateName, updateScale and updatePrecision.
     */
    @NonNull
    private List<PropertyInspectorView> getMeasurementFabInspectorViews() {
        // The empty list makes displayScalePicker cancel.
        if (annotationInspectorFactory == null) {
            return new ArrayList<>();
        }
        final ArrayList<PropertyInspectorView> views = new ArrayList<>();
        final MeasurementDefaults defaults = MeasurementPreferences.getDefaults();

        if (defaults != null) {
            views.add(annotationInspectorFactory.createMeasurementConfigurationView(defaults, this::onConfigurationUpdated));
        } else {
            final MeasurementDefaults def = MeasurementDefaults.defaultConfiguration();

            final ScaleNameInspectorView nameInspectorView = annotationInspectorFactory
                    .createScaleNameView(def.getName(), new MeasurementValueListener(this, def));

            final PrecisionPickerInspectorView precisionPickerInspectorView = annotationInspectorFactory
                    .createPrecisionPickerView(def.getPrecision(), def.getScale(), new MeasurementValueListener(this, def));

            final ScalePickerInspectorView scalePickerInspectorView = annotationInspectorFactory
                    .createScalePickerView(def.getScale(), (scale) -> updateScale(def, precisionPickerInspectorView, scale));
            views.add(nameInspectorView);
            views.add(scalePickerInspectorView);
            views.add(precisionPickerInspectorView);
        }

        return views;
    }

    private void updateScale(@NonNull MeasurementDefaults defaults, @NonNull PrecisionPickerInspectorView precisionPickerInspectorView, @NonNull MeasurementScale scale) {
        // Each update helper starts from the working copy when one exists, else from the passed
        // defaults, and replaces only one field; with working copy (A, S1, P) and new scale S2 the
        // result is (A, S2, P).
        defaults = measurementValueConfiguration == null ? defaults : measurementValueConfiguration;
        final MeasurementDefaults value = new MeasurementDefaults(defaults.getName(), scale, defaults.getPrecision());
        // The precision picker was created with the old scale, so it is told about the new one.
        precisionPickerInspectorView.onScaleChanged(scale);
        onConfigurationUpdated(value);
    }

    /**
     * Package-private so MeasurementValueListener can call it.
     */
    void updateName(@NonNull MeasurementDefaults defaults, @NonNull String name) {
        defaults = measurementValueConfiguration == null ? defaults : measurementValueConfiguration;
        final MeasurementDefaults value = new MeasurementDefaults(name, defaults.getScale(), defaults.getPrecision());
        onConfigurationUpdated(value);
    }

    void updatePrecision(@NonNull MeasurementDefaults defaults, @NonNull Precision precision) {
        defaults = measurementValueConfiguration == null ? defaults : measurementValueConfiguration;
        final MeasurementDefaults value = new MeasurementDefaults(defaults.getName(), defaults.getScale(), precision);
        onConfigurationUpdated(value);
    }

    private void onConfigurationUpdated(@Nullable MeasurementDefaults configuration) {
        // Null and unchanged values are ignored, so re-picking the current value leaves
        // configDirty false and nothing is saved on close.
        if (configuration == null || configuration.equalsAll(measurementValueConfiguration)) return;

        configDirty = true;
        measurementValueConfiguration = configuration;
    }

    private void resetMeasurementConfigCache() {
        configDirty = false;
        // Reloading from MeasurementPreferences drops all unsaved edits; runs on entering or
        // changing mode, on cancel, on back, and after a save.
        measurementValueConfiguration = MeasurementPreferences.getDefaults();
    }

    @Override
    public void bindAnnotationCreationController(@NonNull AnnotationCreationController annotationCreationController) {
        // Unbinding first removes the previous controller's listener and inspector binding, so
        // rebinding never leaves two listeners registered.
        unbindAnnotationCreationController();
        this.controller = annotationCreationController;
        annotationInspectorFactory = new AnnotationInspectorFactory(annotationCreationController);
        annotationCreationController.bindAnnotationInspectorController(this);
        annotationCreationController.getAnnotationManager().addOnAnnotationCreationModeChangeListener(onAnnotationCreationModeChangeListener);

        applyControllerChanges();
        // Restoring state runs after the content for the active tool has been applied.
        onRestoreState();
    }

    @Override
    public void unbindAnnotationCreationController() {
        // With nothing bound, only the factory is cleared and cancel runs.
        if (controller != null) {
            controller.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(onAnnotationCreationModeChangeListener);
            controller.unbindAnnotationInspectorController();
            controller = null;
        }
        annotationInspectorFactory = null;
        cancel();
    }

    @Override
    public void cancel() {
        super.cancel();
        resetMeasurementConfigCache();
    }

    @Override
    public boolean isBoundToController() {
        return controller != null;
    }

    @Override
    public boolean onBackButtonClicked() {
        // Resetting before close handling leaves configDirty false, so onCloseButtonClicked writes
        // nothing and back discards the edits.
        resetMeasurementConfigCache();
        return onCloseButtonClicked();
    }

    @Override
    public void onPreparePropertyInspector(@NonNull PropertyInspector inspector) {
        super.onPreparePropertyInspector(inspector);
        // The content is refreshed for the current tool each time the inspector is prepared.
        applyControllerChanges();
    }

    /**
     * Opens measurement settings instead of the tool's own inspector; showScalePicker is passed as
     * the animate flag of the toggle, and if the toggle leaves the inspector hidden, it is
     * cancelled.
     */
    @Override
    public void displayScalePicker(boolean showScalePicker) {
        toggleAnnotationInspector(showScalePicker);

        if (!isAnnotationInspectorVisible()) {
            cancel();
            return;
        }

        // Requires a bound controller, an active tool and variant, a loaded document, and a
        // measurement tool.
        if (controller == null || controller.getActiveAnnotationTool() == null || controller.getActiveAnnotationToolVariant() == null ||
                controller.getFragment().getDocument() == null || !MeasurementTools.isMeasurementTool(controller.getActiveAnnotationTool())) {
            cancel();
            return;
        }

        final List<PropertyInspectorView> contentViewControllers = getMeasurementFabInspectorViews();
        if (contentViewControllers.isEmpty()) {
            cancel();
            return;
        }

        final PropertyInspector propertyInspector = getPropertyInspector();
        // Passing this as button callbacks routes back and close to onBackButtonClicked and
        // onCloseButtonClicked, and variant 0 selects the title style.
        propertyInspector.setInspectorViews(contentViewControllers, true, this, new DialogTitleStyleFactory(0));
        propertyInspector.setTitle(getContext().getString(R.string.pspdf__measurement_settings));
    }

    @Override
    public boolean hasAnnotationInspector() {
        // The variant is not checked here and is passed to the factory as is, even when null.
        if (annotationInspectorFactory != null &&
                controller != null &&
                controller.getActiveAnnotationTool() != null) {
            return annotationInspectorFactory.hasInspectorViews(controller.getActiveAnnotationTool(), controller.getActiveAnnotationToolVariant());
        }
        return false;
    }

    @Override
    public boolean onCloseButtonClicked() {
        // Saves the working copy only when an edit changed it, then reloads so the cache matches
        // storage; false is returned in every case.
        if (configDirty) {
            MeasurementPreferences.setDefaults(measurementValueConfiguration);
            resetMeasurementConfigCache();
        }
        return false;
    }
}
