package com.welsafen.templates;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class TemplatesLayoutIds {
    private TemplatesLayoutIds() {}

    public static final int fragment_templates = R.layout.fragment_templates;
    public static final int template_item      = R.layout.template_item;
}
