/*
 * Navigation contract that streams TemplatesEvent values, opens a bottom sheet for a template
 * type, and exits.
 */
package templates

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow

interface TemplatesNavigator {

    fun observe(): Flow<TemplatesEvent>

    fun open(templateType: TemplateType): BottomSheetDialogFragment

    fun exit()

}
