/*
 * Maps file names to a closed set of known file kinds, each with a lowercase extension, a MIME
 * type and a short label for display. Each kind is an enum entry grouped by category, the single
 * Pdf object, or an Unknown wrapper for anything unmatched. The companion flattens every enum's
 * entries plus Pdf into one ordered list. fromFileName lowercases a name's extension and returns
 * the first entry in that list with an equal extension, falling back to Unknown. Most categories
 * reuse the extension as the label, some entries override it, and the Word, Excel and PowerPoint
 * families use an empty label.
 */
package com.welsafen.listing.model

import com.welsafen.commons.file.getFileExtension
import app.text.empty

/**
 * Being sealed, every implementation sits in this file, so a when over FileType can cover all
 * categories plus Pdf and Unknown without an else branch.
 */
sealed interface FileType {
    /**
     * Every shown entry stores its extension in lowercase. This matters because fromFileName
     * compares a lowercased extension with plain equality, so an entry written with capitals would
     * never be found.
     */
    val extension: String
    val mime: String
    /**
     * Text shown to users in place of the raw extension. It can equal the extension, be a shorter
     * or shared label chosen per entry, or be empty for whole families.
     */
    val displayableExtension: String
    /**
     * Defaults to false for every kind. ShortcutFileType is the only type here that overrides it.
     */
    val shouldHideExtension: Boolean
        get() = false

    /**
     * When an entry leaves out the third argument, its label falls back to its own extension.
     */
    enum class ArchiveFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        ZIP("zip", "application/zip"),
        RAR("rar", "application/x-rar-compressed"),
        TAR("tar", "application/x-tar"),
        GZ("gz", "application/x-gzip"),
        BZ2("bz2", "application/x-bzip2"),
        Z("z", "application/x-compress"),
        XZ("xz", "application/x-xz"),
        ACE("ace", "application/x-ace-compressed"),
        SIT("sit", "application/x-stuffit"),
        /**
         * SITX shares SIT's MIME type and shows SIT's label, so both look the same in a label.
         */
        SITX("sitx", "application/x-stuffit", "sit"),
        TGZ("tgz", "application/x-gtar"),
        APK("apk", "application/vnd.android.package-archive"),
        X_7Z("7z", "application/x-7z-compressed");
    }

    enum class AudioFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        MP3("mp3", "audio/mpeg"),
        WAV("wav", "audio/wav"),
        WMA("wma", "audio/x-ms-wma"),
        AIFF("aiff", "audio/aiff"),
        MID("mid", "audio/midi"),
        MIDI("midi", "audio/midi"),
        MP2("mp2", "audio/mpeg"),
        M4A("m4a", "audio/x-m4a"),
        AAC("aac", "audio/aac"),
        AMR("amr", "audio/AMR");
    }

    enum class CadFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        DWG("dwg", "application/acad"),
        DXF("dxf", "application/dxf"),
        DGN("dgn", "application/dgn"),
        /**
         * The three sld* entries share one MIME type and the label "sld", so their labels cannot
         * tell them apart.
         */
        SLDPRT("sldprt", "application/sldworks", "sld"),
        SLDASM("sldasm", "application/sldworks", "sld"),
        SLDDRW("slddrw", "application/sldworks", "sld");
    }

    enum class CodeFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        SQL("sql", "text/plain"),
        XML("xml", "text/plain"),
        JAVA("java", "text/plain"),
        CPP("cpp", "application/octet-stream"),
        C("c", "text/plain"),
        /**
         * PERL shows the label "pl", which matches PL's extension. PL's MIME type differs, though,
         * so two files with the same label can report different types.
         */
        PERL("perl", "text/plain", "pl"),
        PY("py", "text/plain"),
        RB("rb", "text/plain"),
        PHP("php", "text/plain"),
        JS("js", "application/javascript"),
        CSS("css", "text/css"),
        /**
         * A third argument cuts a long extension to a short label, such as "applescript" to "app".
         * Entries without it, such as VBSCRIPT or MHTML, show their full extension.
         */
        APPLESCRIPT("applescript", "application/octet-stream", "app"),
        AS3("as3", "application/octet-stream"),
        AS("as", "application/octet-stream"),
        BASH("bash", "application/octet-stream", "bas"),
        SHELL("shell", "application/octet-stream", "she"),
        SH("sh", "application/octet-stream"),
        CFM("cfm", "application/octet-stream"),
        CFML("cfml", "application/octet-stream", "cfm"),
        CS("cs", "application/octet-stream"),
        PAS("pas", "application/octet-stream"),
        DCU("dcu", "application/octet-stream"),
        DIFF("diff", "application/octet-stream", "dif"),
        PATCH("patch", "application/octet-stream", "pat"),
        EZ("ez", "application/octet-stream"),
        ERL("erl", "application/octet-stream"),
        GROOVY("groovy", "application/octet-stream", "gvy"),
        GVY("gvy", "application/octet-stream"),
        GY("gy", "application/octet-stream"),
        GSH("gsh", "application/octet-stream"),
        JAVAFX("javafx", "application/octet-stream", "jav"),
        JFX("jfx", "application/octet-stream"),
        PL("pl", "application/octet-stream"),
        PM("pm", "application/octet-stream"),
        PS1("ps1", "application/octet-stream"),
        RUBY("ruby", "application/octet-stream", "rb"),
        SASS("sass", "application/octet-stream", "sas"),
        SCSS("scss", "application/octet-stream", "scs"),
        SCALA("scala", "application/octet-stream", "sca"),
        VB("vb", "application/octet-stream"),
        VBSCRIPT("vbscript", "application/octet-stream"),
        XHTML("xhtml", "application/octet-stream", "htm"),
        XSLT("xslt", "application/octet-stream", "xml"),
        HTML("html", "text/html"),
        HTM("htm", "text/html"),
        MHT("mht", "multipart/related application/x-mimearchive"),
        MHTML("mhtml", "multipart/related application/x-mimearchive"),
        JSX("jsx", "text/html");
    }

    enum class DrawingFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        VSD("vsd", "application/vnd.visio"),
        VSDX("vsdx", "application/vnd.visio", "vsd"),
        MPP("mpp", "application/vnd.ms-project"),
        INDD("indd", "application/octet-stream", "ind"),
        PSD("psd", "application/x-photoshop"),
        GDRAW("gdraw", "application/vnd.google-apps.drawing", "gdr"),
        /**
         * This is the only entry whose extension is empty. When fromFileName extracts an empty
         * extension, the lookup lands here instead of creating an Unknown, and the label becomes
         * "?".
         */
        NO_EXTENSION("", "application/octet-stream", "?");
    }

    enum class EmailFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        MSG("msg", "application/vnd.ms-outlook"),
        PST("pst", "application/octet-stream"),
        EMLX("emlx", "application/octet-stream", "eml"),
        EML("eml", "message/rfc822"),
        OLK14MESSAGE("olk14message", "application/octet-stream", "olk"),
        OLK14EVENT("olk14event", "application/octet-stream", "olk"),
        OLK14MSGATTACH("olk14msgattach", "application/octet-stream", "olk"),
        OLK14MSGSOURCE("olk14msgsource", "application/octet-stream", "olk");
    }

    /**
     * This constructor has no label parameter. Every entry gets the empty label from the body
     * property, while shouldHideExtension stays false, unlike the empty-label shortcut entries.
     */
    enum class ExcelFileType(
        override val extension: String,
        override val mime: String,
    ) : FileType {
        XLS("xls", "application/vnd.ms-excel"),
        XLT("xlt", "application/vnd.ms-excel"),
        XLA("xla", "application/vnd.ms-excel"),
        XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        XLTX("xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template"),
        XLSM("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12"),
        XLTM("xltm", "application/vnd.ms-excel.template.macroEnabled.12"),
        XLAM("xlam", "application/vnd.ms-excel.addin.macroEnabled.12"),
        XLSB("xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12");

        /**
         * This is initialised separately for each entry, and each gets the same empty string.
         */
        override val displayableExtension: String = String.empty()
    }

    enum class WordProcessorFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        OTT("ott", "application/vnd.oasis.opendocument.text-template"),
        OTH("oth", "application/vnd.oasis.opendocument.text-web"),
        ODM("odm", "application/vnd.oasis.opendocument.text-master"),
        SXW("sxw", "application/vnd.sun.xml.writer"),
        STW("stw", "application/vnd.sun.xml.writer.template"),
        RTF("rtf", "application/rtf"),
        HWP("hwp", "application/octet-stream"),
        UOT("uot", "application/octet-stream"),
        WPD("wpd", "application/octet-stream"),
        WPS("wps", "application/vnd.ms-works"),
        SXG("sxg", "application/vnd.sun.xml.writer.global"),
        SDW("sdw", "application/vnd.stardivision.writer"),
        SGL("sgl", "application/vnd.stardivision.writer-global"),
        ODT("odt", "application/vnd.oasis.opendocument.text"),
        PAGES("pages", "application/vnd.apple.pages"),
        GDOC("gdoc", "application/vnd.google-apps.document");
    }

    enum class ImageFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        JPG("jpg", "image/jpeg"),
        JPEG("jpeg", "image/jpeg"),
        PNG("png", "image/png"),
        GIF("gif", "image/gif"),
        BMP("bmp", "image/bmp"),
        TIF("tif", "image/tiff"),
        TIFF("tiff", "image/tiff"),
        EPS("eps", "application/postscript"),
        TGA("tga", "image/x-targa"),
        WMF("wmf", "image/wmf"),
        AI("ai", "application/illustrator"),
        CGM("cgm", "image/cgm"),
        FODG("fodg", "application/octet-stream", "fod"),
        JFIF("jfif", "image/jpeg", "jfi"),
        PBM("pbm", "application/octet-stream"),
        PCD("pcd", "application/octet-stream"),
        PCT("pct", "application/octet-stream"),
        PCX("pcx", "application/octet-stream"),
        PGM("pgm", "application/octet-stream"),
        PPM("ppm", "application/octet-stream"),
        RAS("ras", "application/octet-stream"),
        SGF("sgf", "application/octet-stream"),
        SVG("svg", "image/svg+xml"),
        ODG("odg", "application/vnd.oasis.opendocument.graphics"),
        OTG("otg", "application/vnd.oasis.opendocument.graphics-template"),
        ODI("odi", "application/vnd.oasis.opendocument.image"),
        SXD("sxd", "application/vnd.sun.xml.draw"),
        STD("std", "application/vnd.sun.xml.draw.template"),
        SDA("sda", "application/vnd.stardivision.draw"),
        SVM("svm", "application/octet-stream"),
        HEIF("heif", "image/heif"),
        HEIC("heic", "image/heic"),
        WEBP("webp", "image/webp"),
        ICO("ico", "image/vnd.microsoft.icon"),
        NEF("nef", "image/x-nikon-nef");
    }

    /**
     * The single PDF kind is an object rather than an enum. Being a data object, it has a readable
     * toString and equality by identity.
     */
    data object Pdf : FileType {
        override val extension = "pdf"
        override val mime = "application/pdf"
        override val displayableExtension = extension
    }

    /**
     * Like Word and Excel, this family has no label argument, so all eleven entries share the
     * empty label set below.
     */
    enum class PowerPointFileType(
        override val extension: String,
        override val mime: String,
    ) : FileType {
        PPT("ppt", "application/vnd.ms-powerpoint"),
        POT("pot", "application/vnd.ms-powerpoint"),
        PPS("pps", "application/vnd.ms-powerpoint"),
        PPA("ppa", "application/vnd.ms-powerpoint"),
        PPTX("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
        POTX("potx", "application/vnd.openxmlformats-officedocument.presentationml.template"),
        PPSX("ppsx", "application/vnd.openxmlformats-officedocument.presentationml.slideshow"),
        PPAM("ppam", "application/vnd.ms-powerpoint.addin.macroEnabled.12"),
        PPTM("pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12"),
        POTM("potm", "application/vnd.ms-powerpoint.template.macroEnabled.12"),
        PPSM("ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");

        /**
         * An empty label applies to every PowerPoint entry, including macro-enabled variants such
         * as PPTM.
         */
        override val displayableExtension: String = String.empty()
    }

    enum class PresentationFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        SXI("sxi", "application/vnd.sun.xml.impress"),
        STI("sti", "application/vnd.sun.xml.impress.template"),
        SDD("sdd", "application/vnd.stardivision.impress"),
        SDP("sdp", "application/vnd.stardivision.impress-packed"),
        ODP("odp", "application/vnd.oasis.opendocument.presentation"),
        OTP("otp", "application/vnd.oasis.opendocument.presentation-template"),
        FODP("fodp", "application/octet-stream", "fod"),
        KEYNOTE("key", "application/vnd.apple.keynote"),
        GSLIDES("gslides", "application/vnd.google-apps.presentation", "gsl");
    }

    /**
     * Here the label defaults to empty rather than to the extension. An entry shows a label only
     * if it passes one explicitly.
     */
    enum class ShortcutFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = String.empty(),
    ) : FileType {
        /**
         * FOLDER and FILE keep the empty default label, so shouldHideExtension below becomes true
         * for both.
         */
        FOLDER("welsafen_d", "application/vnd.welsafen.shortcut"),
        FILE("welsafen_f", "application/vnd.welsafen.shortcut"),
        /**
         * URL and WEB pass an explicit label, so for them shouldHideExtension is false.
         */
        URL("url", "application/x-mswinurl", "url"),
        WEB("web", "application/x-mswinurl", "web");

        /**
         * This is computed once per entry when the entry is constructed, from the label already
         * set by the constructor. It is not re-evaluated later.
         */
        override val shouldHideExtension = displayableExtension.isEmpty()
    }

    enum class SpreadsheetFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        /**
         * The extension here is all digits ("123"). It still matches through plain string equality
         * in fromFileName.
         */
        LOTUS_123("123", "application/vnd.lotus-1-2-3"),
        UOS("uos", "application/octet-stream"),
        ODS("ods", "application/vnd.oasis.opendocument.spreadsheet"),
        FODS("fods", "application/octet-stream", "fod"),
        SDC("sdc", "application/vnd.stardivision.calc"),
        OTS("ots", "application/vnd.oasis.opendocument.spreadsheet-template"),
        SXC("sxc", "application/vnd.sun.xml.calc"),
        STC("stc", "application/vnd.sun.xml.calc.template"),
        GSHEET("gsheet", "application/vnd.google-apps.spreadsheet", "gsh"),
        /**
         * NUMBERS is shortened to a four-letter label, whereas the other overrides in this enum
         * use three letters.
         */
        NUMBERS("numbers", "application/vnd.apple.numbers", "numb");
    }

    /**
     * The MIME type defaults to "text/plain". CSV is the only entry that passes its own.
     */
    enum class TextFileType(
        override val extension: String,
        override val mime: String = "text/plain",
    ) : FileType {
        TXT("txt"),
        LOG("log"),
        LST("lst"),
        CSV("csv", "text/csv");

        /**
         * The label is always the extension, because this enum gives no constructor parameter to
         * override it.
         */
        override val displayableExtension: String = extension
    }

    /**
     * fromFileName creates this for any extension not in values, holding the extension already
     * lowercased. As a data class, two Unknowns with the same extension are equal. For labels,
     * "dat" shows "dat" and "backup" (six characters) shows "?".
     */
    data class Unknown(
        override val extension: String,
    ) : FileType {
        /**
         * The MIME type is a getter returning the same generic binary type whatever the extension
         * is.
         */
        override val mime: String
            get() = "application/octet-stream"

        // Extensions longer than four characters are shown as "?"
        override val displayableExtension: String
            get() = (if (extension.length > 4) null else extension) ?: "?"
    }

    enum class VideoFileType(
        override val extension: String,
        override val mime: String,
        override val displayableExtension: String = extension,
    ) : FileType {
        WMV("wmv", "video/x-ms-wmv"),
        AVI("avi", "video/x-msvideo"),
        MPG("mpg", "video/mpeg"),
        MPEG("mpeg", "video/mpeg"),
        MP4("mp4", "video/mp4"),
        WEBM("webm", "video/webm"),
        OGV("ogv", "video/ogg"),
        FLV("flv", "video/x-flv"),
        MOV("mov", "video/quicktime"),
        MKV("mkv", "video/x-matroska"),
        VIDEO_3GP("3gp", "video/3gpp");
    }

    enum class WordFileType(
        override val extension: String,
        override val mime: String,
    ) : FileType {
        DOC("doc", "application/msword"),
        DOT("dot", "application/msword"),
        DOCX("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        DOTX("dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template"),
        DOCM("docm", "application/vnd.ms-word.document.macroEnabled.12"),
        DOTM("dotm", "application/vnd.ms-word.template.macroEnabled.12");

        override val displayableExtension: String = String.empty()
    }

    /**
     * The shared lookup table and the name-to-kind entry point live here. Both are internal, so
     * they are only reachable within this module.
     */
    companion object {
        /**
         * This is built once when the companion is initialised. The position of each category in
         * the list decides which entry wins if two entries ever share an extension. Pdf is wrapped
         * in listOf so that flatten can merge it with the enum entry lists. Unknown is never part
         * of this list.
         */
        internal val values: List<FileType> = listOf(
            WordProcessorFileType.entries,
            SpreadsheetFileType.entries,
            PresentationFileType.entries,
            ArchiveFileType.entries,
            WordFileType.entries,
            ExcelFileType.entries,
            PowerPointFileType.entries,
            ImageFileType.entries,
            AudioFileType.entries,
            VideoFileType.entries,
            CodeFileType.entries,
            TextFileType.entries,
            CadFileType.entries,
            ShortcutFileType.entries,
            EmailFileType.entries,
            listOf(Pdf),
            DrawingFileType.entries,
        ).flatten()

        /**
         * This is a linear scan over every known entry on each call. For example, an extracted
         * "PDF" becomes "pdf" and returns Pdf, while "XYZ" becomes "xyz", matches nothing, and
         * returns Unknown("xyz").
         */
        internal fun fromFileName(fileName: String): FileType {
            // Kotlin's lowercase() is locale-independent, so an extension such as "TIF" becomes
            // "tif" on every device regardless of its language settings.
            val extension = fileName.getFileExtension().lowercase()
            // find returns the first entry whose extension matches exactly, in the order given by
            // values. On a miss, the Unknown receives the already-lowercased extension.
            return values.find { it.extension == extension }
                ?: Unknown(extension)
        }
    }
}
