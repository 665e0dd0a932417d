package trp.kpl.a8.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import trp.kpl.a8.base.Storage
import trp.kpl.a8.data.local.AppPreManager

/**
 * One Gson and one preference store for the whole app; view models get both through
 * BaseViewModel's injected fields.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideStorage(@ApplicationContext context: Context, gson: Gson): Storage =
        AppPreManager(context, gson)
}
