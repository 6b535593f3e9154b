/*
 * Declares a class with no members of its own.
 */
package com.zalnemex.backstage.module.home.search.bean;

public class StreetMateSearchBean {
}
