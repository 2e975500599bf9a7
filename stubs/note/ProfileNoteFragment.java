// Stands in for the notes module's profile page ("/note/fragment/profile", argument "uid"), which is
// not in this source: the student profile's notes tab opens it. It shows no notes.
package note;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/note/fragment/profile", group = "note")
public class ProfileNoteFragment extends Fragment {
}
