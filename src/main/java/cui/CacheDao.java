/*
 * A Room DAO interface that declares no queries, so it exposes no operations.
 */
package cui;

import androidx.room.Dao;

@Dao
public interface CacheDao {
}
