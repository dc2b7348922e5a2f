package cn.tormerio.base.utilities;

/**
 * Page helper; the pages only create it.
 */
public class AppsHelper {}
