// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
