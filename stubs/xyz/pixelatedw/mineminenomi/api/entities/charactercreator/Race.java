// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race: a race with its selection info and whether it has render features.
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

public class Race {
    private CharacterCreatorSelectionInfo bookDetails;
    private boolean renderFeatures;

    public Race() {
    }

    public Race setBookDetails(CharacterCreatorSelectionInfo info) {
        this.bookDetails = info;
        return this;
    }

    public Race setRenderFeatures() {
        this.renderFeatures = true;
        return this;
    }

    /** Host getters. */
    public CharacterCreatorSelectionInfo getBookDetails() { return bookDetails; }
    public boolean hasRenderFeatures() { return renderFeatures; }
}
