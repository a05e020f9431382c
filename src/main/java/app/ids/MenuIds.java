/*
 * Resolves each numbered slot to its menu_ resource id by reading ResourceIds.menu_slotNN, the
 * field whose number matches the accessor name. There is no state and no shared data beyond those
 * static fields, so every call stands alone. The class can stand in as an IdLookup for DialogIds,
 * ListIds, NotificationIds, ToolbarIds and ViewIds, differing from them only in the field prefix
 * it reads.
 */
package app.ids;

import app.lookup.IdLookup;
import app.res.ResourceIds;

/**
 * Marked final, so no subclass can override single menu ids. A caller wanting a different id for
 * one slot needs a separate IdLookup implementation.
 */
public final class MenuIds implements IdLookup {

  @Override
  public int slot21Id() {
    // Returns menu_slot21 unchanged. The method name and the field suffix carry the same slot
    // number, and the two have to change together to keep the pairing.
    return ResourceIds.menu_slot21;
  }

  @Override
  public int slot07Id() {
    return ResourceIds.menu_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.menu_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.menu_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.menu_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.menu_slot38;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.menu_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.menu_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.menu_slot17;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.menu_slot18;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.menu_slot22;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.menu_slot11;
  }

  @Override
  public int slot10Id() {
    return ResourceIds.menu_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.menu_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.menu_slot20;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.menu_slot41;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.menu_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.menu_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.menu_slot27;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.menu_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.menu_slot47;
  }

  @Override
  public int slot31Id() {
    // The @Override annotation here and on every sibling method turns a renamed or removed
    // IdLookup method into a compile error instead of leaving an accessor nothing calls through
    // the interface.
    return ResourceIds.menu_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.menu_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.menu_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.menu_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.menu_slot44;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.menu_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.menu_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.menu_slot34;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.menu_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.menu_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.menu_slot16;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.menu_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.menu_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.menu_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.menu_slot37;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.menu_slot13;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.menu_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.menu_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.menu_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.menu_slot65;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.menu_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.menu_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.menu_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.menu_slot66;
  }

  @Override
  public int slot33Id() {
    // slot33Id is the last of the 46 accessors. An abstract method added to IdLookup must be
    // implemented here as well as in every other implementing class alongside it.
    return ResourceIds.menu_slot33;
  }
}
