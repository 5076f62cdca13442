/*
 * A Room table whose rows carry only an id that Room generates on insert.
 */
package cui;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class JunkFileEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
}
