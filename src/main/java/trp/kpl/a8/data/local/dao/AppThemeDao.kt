/*
 * Room access to app_theme: loads every stored theme and saves single ones.
 */
package trp.kpl.a8.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import trp.kpl.a8.data.local.entity.AppTheme

@Dao
interface AppThemeDao {

    @Query("SELECT * FROM app_theme")
    fun getThemes(): List<AppTheme>

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppTheme(item: AppTheme)

}
