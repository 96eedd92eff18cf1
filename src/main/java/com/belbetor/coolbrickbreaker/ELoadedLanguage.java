/*
 * The languages that a loaded set of texts can be in.
 */
package com.belbetor.coolbrickbreaker;

enum ELoadedLanguage {
    English, Spanish
}
