// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.integration;

/**
 * The app manager that presenters are handed; this app calls nothing on it.
 */
public final class AppManager {
}
