package com.cyvaza.qiuai.model;

/**
 * Page state holder of the web-shell setting page (declared there, no member used).
 */
public class PageHelper {
}
