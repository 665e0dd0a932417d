/*
 * Hilt module that builds the Room database once from the application context, stored in the file
 * AppDatabase.DATABASE_NAME. @Singleton in SingletonComponent makes every injection point share
 * that one instance.
 */
package trp.kpl.a8.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import trp.kpl.a8.data.local.AppDatabase

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    /**
     * The repositories and EdgeLightingViewModel take the database itself, not its DAOs.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()
}
