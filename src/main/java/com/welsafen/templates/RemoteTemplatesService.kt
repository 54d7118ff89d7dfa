/*
 * Lists templates and creates items from them through a FileSystemService, which serviceProvider
 * supplies again on every call. provideTemplates picks a query by type and unpacks each JSON
 * response's contents.results array into CfsTemplate items. createTemplate sends a copy request to
 * the destination and reads the id field that matches the type.
 */
package com.welsafen.templates

import com.welsafen.mobile.api.retrofit.FileSystemService
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.mobile.FileItem
import org.json.JSONObject
import rx.Observable
import rx.functions.Func1
import templates.TemplateType

class RemoteTemplatesService(
    private val serviceProvider: () -> FileSystemService = DefaultServiceProvider,
) : TemplatesService<CfsTemplate> {

    override fun createTemplate(
        type: TemplateType,
        id: String,
        destination: String,
    ): Observable<String?> =
        serviceProvider().createTemplateFrom(
            type.lowerCaseName(),
            id,
            FileSystemService.CopyRequest(destination),
        ).map(GroupIdSelector(type))

    override fun provideTemplates(type: TemplateType): Observable<CfsTemplate> =
        serviceProvider().getTemplates(
            when (type) {
                TemplateType.FILE -> FileSystemService.TemplateQuery.createFiles()
                TemplateType.FOLDER -> FileSystemService.TemplateQuery.createFolders()
                TemplateType.PROJECT -> FileSystemService.TemplateQuery.createProjects()
            }
        ).flatMap {
            // Each response is flattened into separate templates, so a response with three results
            // emits three items.
            convertToFsiItem(type, it)
        }

    private fun convertToFsiItem(type: TemplateType, response: JSONObject): Observable<CfsTemplate> {
        // getJSONObject and getJSONArray throw JSONException when a key is missing, and inside
        // flatMap that reaches subscribers as a stream error.
        val contents = response.getJSONObject("contents")
        val results = contents.getJSONArray("results")
        val res = ArrayList<CfsTemplate>()
        for (i in 0 until results.length()) {
            val result = results.getJSONObject(i)
            res.add(buildCfsTemplate(type, result))
        }
        return Observable.from(res)
    }

    private fun buildCfsTemplate(type: TemplateType, templateJson: JSONObject): CfsTemplate {
        val item = FileItem.fromJsonObject(templateJson)
        return toCfsTemplate(item, type)
    }

    private fun toCfsTemplate(fileItem: FileItem, type: TemplateType) =
        CfsTemplate(type, fileItem)

    private object DefaultServiceProvider : () -> FileSystemService {
        override fun invoke(): FileSystemService = FileSystemServiceProvider.getInstance().getService()
    }

    private class GroupIdSelector(private val type: TemplateType) :
        Func1<TemplateResponse, String?> {
        override fun call(response: TemplateResponse) =
            when (type) {
                TemplateType.FILE -> response.groupId
                TemplateType.FOLDER -> response.folderId
                // PROJECT has no id field here, so creating from a project template ends the
                // stream with an IllegalStateException.
                TemplateType.PROJECT -> error("Type not supported: $type")
            }
    }
}
