/*
 * Wraps DbModule.provideDataStoreRepository as a Dagger Factory. get fetches a Context from its
 * provider and passes it to the module through the static helper, which rejects a null repository.
 * Every get invokes the module method again.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di;

import android.content.Context;

import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DbModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  // Module holding the provideDataStoreRepository method this factory delegates to.
  private final DbModule module;

  private final Provider<Context> appProvider;

  public DbModule_ProvideDataStoreRepositoryFactory(DbModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DataStoreRepository get() {
    // The Context is resolved per call, so no Context is held by this factory beyond its Provider.
    return provideDataStoreRepository(module, appProvider.get());
  }

  public static DbModule_ProvideDataStoreRepositoryFactory create(DbModule module,
      Provider<Context> appProvider) {
    return new DbModule_ProvideDataStoreRepositoryFactory(module, appProvider);
  }

  public static DataStoreRepository provideDataStoreRepository(DbModule instance, Context app) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreRepository(app));
  }
}
