#!/usr/bin/env python3
# Stand-in server helper: sends every Apollo document of the app with sample variables and prints
# the operations that answer with errors. Start the server with example-data.json first.
import json, re, sys, os
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import gql
U = lambda n: '11111111-1111-4111-8111-%012d' % n
N = lambda n: '22222222-2222-4222-8222-%012d' % n
T = lambda n: '33333333-3333-4333-8333-%012d' % n
P = lambda n: '44444444-4444-4444-8444-%012d' % n
C = lambda n: '55555555-5555-4555-8555-%012d' % n
E = lambda n: '66666666-6666-4666-8666-%012d' % n
A = lambda n: '88888888-8888-4888-8888-%012d' % n
per_op = {
  'MarkNetworkAsSeen': {'id': N(3)}, 'GetNetworkFeed': {'networkId': N(2)}, 'GetNetworkTopics': {'networkId': N(2), 'amount': 20},
  'GetMutualFriends': {'auth0Id': 'auth0|member-eve', 'size': 10}, 'GetMutualEvents': {'userId': U(3), 'size': 10},
  'GetMutualEventsAndQuests': {'userId': U(3), 'size': 10}, 'GetMember': {'auth0Id': 'auth0|member-carl'}, 'GetQuests': {'auth0Id': 'auth0|member-ann', 'size': 10},
  'GetMemberByUserId': {'id': U(3)}, 'GetUserPosts': {'userId': U(3)},
  'UpdateProfession': {'id': 'bb000000-0000-4000-8000-000000000002', 'jobTitle': 'Coach', 'company': 'X', 'primary': False},
  'SetProfessionAsPrimary': {'id': 'bb000000-0000-4000-8000-000000000002'}, 'RemoveProfession': {'id': 'bb000000-0000-4000-8000-000000000002'},
  'AddNewProfession': {'jobTitle': 'Baker', 'company': 'Bread AG', 'primary': False},
  'EditTopic': {'topicId': T(2), 'name': 'Jobs'}, 'DeleteTopic': {'topicId': T(2)}, 'GetTopicFeed': {'topicId': T(1), 'amount': 10}, 'CreateTopic': {'networkId': N(2), 'name': 'Events'},
  'ReadNotification': {'id': '99999999-9999-4999-8999-000000000001'}, 'ReactAnnouncement': {'id': A(1), 'reaction': 'LIKE'},
  'GetAnnouncementReactedMembers': {'id': A(1), 'amount': 10}, 'GetAnnouncement': {'id': A(1)},
  'CreateAnnouncementCommentReply': {'commentId': C(6), 'text': 'reply'}, 'DeleteAnnouncementComment': {'commentId': C(10)}, 'DeleteAnnouncementCommentReply': {'commentId': C(11)}, 'DeleteEventComment': {'commentId': C(9)}, 'DeleteEventCommentReply': {'commentId': C(8)}, 'DeletePostComment': {'commentId': C(3)},
  'ReactAnnouncementComment': {'id': C(6), 'reaction': 'LOVE'}, 'GetAnnouncementComments': {'id': A(1), 'amount': 10},
  'RemoveAnnouncementReaction': {'id': A(1)}, 'GetAnnouncementCommentReactedMembers': {'announcementComment': C(6), 'amount': 10},
  'CreateAnnouncementComment': {'announcementId': A(1), 'text': 'hello'}, 'UnreactAnnouncementComment': {'id': C(6)},
  'GetAnnouncementCommentReplies': {'commentId': C(6), 'first': 10}, 'GetAnnouncements': {'size': 10},
  'UnreactEventComment': {'id': C(4)}, 'UpdateCanledarSync': {'shouldSync': True}, 'GetEventDetails': {'eventId': E(1)},
  'CreateEventCommentReply': {'commentId': C(4), 'text': 'r'}, 'GetStaticCategoryEvents': {'staticCategoryCode': 'THIS_WEEK', 'first': 10},
  'GetEventCommentReplies': {'commentId': C(4), 'first': 10}, 'CreateEventComment': {'eventId': E(1), 'text': 'c'},
  'GetEventCommentReactedMembers': {'eventComment': C(4), 'amount': 10},
  'CreateEvent': {'title': 'T', 'text': 'x', 'startDate': '2027-01-01T10:00:00', 'endDate': '2027-01-01T12:00:00', 'timezoneId': 'Europe/Berlin',
                  'eventLocation': {'lat': 52.5, 'long': 13.4, 'locationName': 'X', 'locationId': 'place-berlin-gate', 'locationAddress': 'Addr'}},
  'DeleteEvent': {'eventId': E(3)}, 'GetEventComments': {'eventId': E(1), 'first': 10}, 'CreateInvitationsToEvent': {'id': E(1), 'userIds': [U(4)], 'networkIds': [N(1)]},
  'GetCategoryEvents': {'categoryId': '77777777-7777-4777-8777-000000000001', 'first': 10}, 'RejectEvent': {'eventId': E(2)},
  'ReviewEvent': {'eventId': E(4), 'rating': 4, 'text': 'ok'}, 'AcceptEvent': {'eventId': E(1)}, 'ReactEventComment': {'id': C(4), 'reaction': 'LIKE'},
  'NewFeaturesWereSeen': {'deviceId': 'd', 'appVersion': '2.6.0'}, 'CreatePostComment': {'postId': P(2), 'text': 'nice', 'mentions': [{'length': 4, 'offset': 0, 'userId': U(3)}]},
  'GetPostCommentReplies': {'commentId': C(1), 'first': 10}, 'UnlikePost': {'id': P(2)}, 'GetPostReactedMembers': {'postId': P(1), 'amount': 10},
  'EditPostTopic': {'id': P(1), 'topicId': T(2)}, 'DeletePostCommentReply': {'commentId': C(2)}, 'GetPostDetails': {'postId': P(1)},
  'UnreactPostComment': {'id': C(1)}, 'UnpinPost': {'id': P(1)}, 'ReactPostComment': {'id': C(1), 'reaction': 'HUG'},
  'GetPostCommentReactedMembers': {'eventComment': C(1), 'amount': 10}, 'CreatePostCommentReply': {'commentId': C(1), 'text': 'r'},
  'PinPost': {'id': P(3)}, 'GetPostComments': {'postId': P(1), 'first': 10}, 'LikePost': {'id': P(2), 'reaction': 'LOVE'},
  'GetNetworksLostByNewLocation': {'country': 'US'}, 'UpdateUserLocation': {'latitude': 52.5, 'longitude': 13.4},
  'ChangeMyPhoto': {'avatar': {'downloadUrl': 'http://127.0.0.1:18080/files/ann2.png'}},
  'GetMembers': {'amount': 20, 'order': 'NAME'}, 'UpdateProfileInfo': {'status': 'Busy', 'languages': ['ENG'], 'telegramNickname': 'ann_new'},
  'GetNewPeopleInNetworks': {'amount': 3}, 'GetFeed': {'amount': 10}, 'GetNetworks': {}, 'UpdateIndustries': {'industries': ['DESIGN']},
  'SearchTelegramMembers': {'first': 10, 'search': 'car'}, 'GetTelegramMembersList': {'first': 10},
  'GetNotificationsList': {'amount': 10}, 'GetInvitedEvents': {'first': 10}, 'GetAcceptedEvents': {'first': 10}, 'GetCalendarEvents': {'first': 10},
  'GetHostingEvents': {'first': 10}, 'GetInitialAcceptedEvents': {'first': 10}, 'GetPastEvents': {'first': 10},
  'RefreshAppMainData': {'deviceId': 'd', 'appVersion': '2.6.0'},
}
docs = gql.docs
names = re.findall(r'^\s*(?:query|mutation)\s+(\w+)', docs, re.M)
if __name__ != "__main__": names = []
bad = 0
only = sys.argv[1:]
for name in dict.fromkeys(names):
    if only and name not in only: continue
    out = gql.run(name, per_op.get(name, {}))
    if 'errors' in out:
        bad += 1
        print('ERR', name, json.dumps(out['errors'])[:300])
    else:
        print('ok ', name, json.dumps(out['data'])[:150])
print('operations with errors:', bad)
