// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race: a race with its selection info (render features are not drawn here).
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

public class Race {
    private CharacterCreatorSelectionInfo bookDetails;

    public Race setBookDetails(CharacterCreatorSelectionInfo info) {
        this.bookDetails = info;
        return this;
    }

    public Race setRenderFeatures() {
        return this;
    }

    public CharacterCreatorSelectionInfo getBookDetails() { return bookDetails; }
}
