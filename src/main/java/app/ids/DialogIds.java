/*
 * Supplies the dialog_ variants of 46 numbered resource ids through IdLookup, each accessor
 * returning ResourceIds.dialog_slotNN for the NN in its own name. The methods read one static
 * field apiece and keep no state, so callers can invoke them in any order from any instance. Code
 * that takes an IdLookup receives dialog ids when handed this class and another family when handed
 * a sibling such as ListIds or ViewIds.
 */
package app.ids;

import app.lookup.IdLookup;
import app.res.ResourceIds;

public final class DialogIds implements IdLookup {

  @Override
  public int slot21Id() {
    // Returns dialog_slot21. The number in the field and the number in the method name must agree,
    // and the compiler cannot check this because every field is a plain int.
    return ResourceIds.dialog_slot21;
  }

  @Override
  public int slot07Id() {
    return ResourceIds.dialog_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.dialog_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.dialog_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.dialog_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.dialog_slot38;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.dialog_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.dialog_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.dialog_slot17;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.dialog_slot18;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.dialog_slot22;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.dialog_slot11;
  }

  @Override
  public int slot10Id() {
    return ResourceIds.dialog_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.dialog_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.dialog_slot20;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.dialog_slot41;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.dialog_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.dialog_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.dialog_slot27;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.dialog_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.dialog_slot47;
  }

  @Override
  public int slot31Id() {
    return ResourceIds.dialog_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.dialog_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.dialog_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.dialog_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.dialog_slot44;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.dialog_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.dialog_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.dialog_slot34;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.dialog_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.dialog_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.dialog_slot16;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.dialog_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.dialog_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.dialog_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.dialog_slot37;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.dialog_slot13;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.dialog_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.dialog_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.dialog_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.dialog_slot65;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.dialog_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.dialog_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.dialog_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.dialog_slot66;
  }

  @Override
  public int slot33Id() {
    // The slots here match ListIds, MenuIds, NotificationIds, ToolbarIds and ViewIds method for
    // method. If IdLookup gains an abstract slot method, each of those classes, this one and
    // CommonIds needs the matching accessor.
    return ResourceIds.dialog_slot33;
  }
}
